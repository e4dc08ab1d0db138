/*
 * Opens a map view of a coordinate pair held in two Ref.ObjectRef holders. The latitude and
 * longitude strings are read at click time and joined into a Google Maps query URL, which is sent
 * as a VIEW intent in a new task.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tools.qr.activities.ScanResultActivity;

import ads.loader.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MapClickListener implements View.OnClickListener {
    public final ScanResultActivity activity;
    public final Ref.ObjectRef latitude;
    public final Ref.ObjectRef longitude;

    public MapClickListener(ScanResultActivity activity, Ref.ObjectRef latitude, Ref.ObjectRef longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Ref.ObjectRef latitudeHolder = this.latitude;
        Ref.ObjectRef longitudeHolder = this.longitude;
        int scanDefault = ScanResultActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(latitudeHolder, "$latitude");
        Intrinsics.checkNotNullParameter(longitudeHolder, "$longitude");
        String latitudeText = (String) latitudeHolder.element;
        String longitudeText = (String) longitudeHolder.element;
        // Both strings must be non-null. A null one throws before the ad flag is changed or
        // anything is launched.
        Intrinsics.checkNotNullParameter(latitudeText, "latitude");
        Intrinsics.checkNotNullParameter(longitudeText, "longitude");
        AdManager.showAdOnResume = false;
        try {
            // The values are inserted as given, without parsing: latitude "12.5" and longitude
            // "-3.25" make the query loc:12.5,-3.25.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + latitudeText + ',' + longitudeText));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure to start, such as no app able to handle the URL, is printed and ignored.
            e.printStackTrace();
        }
    }
}
