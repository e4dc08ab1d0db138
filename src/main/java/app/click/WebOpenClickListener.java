/*
 * Opens the link held in a Ref.ObjectRef, read at click time, with a VIEW intent in a new task. If
 * parsing or launching throws, it shows a long "Something went wrong" toast instead.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tools.qr.activities.ScanResultActivity;

import ads.loader.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WebOpenClickListener implements View.OnClickListener {
    public final ScanResultActivity activity;
    public final Ref.ObjectRef uri;

    public WebOpenClickListener(ScanResultActivity activity, Ref.ObjectRef uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Ref.ObjectRef uriHolder = this.uri;
        int scanDefault = ScanResultActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(uriHolder, "$uri");
        // The element must be a String or null; the cast sits outside the try, so any other type
        // throws uncaught.
        String link = (String) uriHolder.element;
        AdManager.showAdOnResume = false;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            // setFlags replaces rather than adds, so NEW_TASK is the only flag on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // The exception itself is not logged, so the toast is the only sign of the failure.
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
