/*
 * Handles a tap on one filter preview. It applies the chosen effect to the full bitmap held by the
 * adapter's BitmapReadyListener, shows the result in the cropping activity's preview and logs an
 * analytics event, then marks the position selected and rebinds every row.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import analytics.AnalyticsLogger;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.utils.AppUtil;

import cropping.BitmapReadyListener;

import render.RsBitmapBuffers;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, int i) {
        this.adapter = filterAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        int i = this.position;
        CroppingActivityV3 croppingActivityV3 = ((BitmapReadyListener) filterAdapter.listener).activity;
        Bitmap bitmap = ((BitmapReadyListener) filterAdapter.listener).bitmap;
        // A new RsBitmapBuffers per click, separate from the adapter's thumbnail buffers.
        RsBitmapBuffers buffers = new RsBitmapBuffers();
        Bitmap filtered = AppUtil.applyEffect(buffers, croppingActivityV3, i, bitmap);
        Context context = filterAdapter.context;
        croppingActivityV3.binding.previewImage.setImageBitmap(filtered);
        AnalyticsLogger.logEvent(context, "PDF_SCANNER_EDIT PAGE_FILTER_SELECT");
        filterAdapter.selectedPosition = i;
        // A full refresh is needed because both the old and the new selected rows must change
        // their frame.
        filterAdapter.notifyDataSetChanged();
    }
}
