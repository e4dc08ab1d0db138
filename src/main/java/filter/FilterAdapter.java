/*
 * Backs a RecyclerView of filter previews for one source bitmap. Each bind runs
 * AppUtil.applyEffect with the row position as the effect index, shrinks the result to a 300x300
 * thumbnail and shows the frame view only on the selected row. A FilterClickListener made per bind
 * applies the same effect to the full image, writes selectedPosition back and refreshes the list
 * so the frame moves. All binds share the thumbnailHelper buffers.
 */
package filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.utils.AppUtil;

import cropping.BitmapReadyListener;

import render.RsBitmapBuffers;

public final class FilterAdapter extends RecyclerView.Adapter {
    public Bitmap bitmap;
    public Context context;
    public OnFilterSelectedListener listener;
    /**
     * -1 matches no position, so no frame shows before the first click.
     */
    public int selectedPosition = -1;
    public RsBitmapBuffers thumbnailHelper = new RsBitmapBuffers();

    public interface OnFilterSelectedListener {
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView frame;
        public ImageView image;

        public FilterViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv);
            this.frame = (ImageView) view.findViewById(R.id.frame);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        filterViewHolder.image.clearColorFilter();
        ImageView imageView = filterViewHolder.image;
        // The effect is recomputed on every bind, including when a row scrolls back into view;
        // extractThumbnail center-crops the result to 300x300.
        imageView.setImageBitmap(ThumbnailUtils.extractThumbnail(AppUtil.applyEffect(this.thumbnailHelper, imageView.getContext(), i, this.bitmap), 300, 300));
        int selected = this.selectedPosition;
        if (selected == -1 || selected != i) {
            filterViewHolder.frame.setVisibility(View.GONE);
        } else {
            filterViewHolder.frame.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's position, so a recycled holder gets a fresh one.
        imageView.setOnClickListener(new FilterClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.demol, viewGroup, false));
    }

    /**
     * The click path casts listener back to BitmapReadyListener to read its activity and bitmap.
     */
    public FilterAdapter(Bitmap bitmap, BitmapReadyListener bitmapReadyListener, CroppingActivityV3 croppingActivityV3) {
        this.listener = bitmapReadyListener;
        this.bitmap = bitmap;
        this.context = croppingActivityV3;
    }

    @Override
    public final int getItemCount() {
        // Fixed at 17 rows, so effect indices 0 to 16 are previewed.
        return 17;
    }
}
