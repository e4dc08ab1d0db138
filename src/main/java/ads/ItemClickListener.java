/*
 * Opens an in-house ad's target when its view is clicked. Link fields are read from the
 * InHouseAdConfig at click time, so values set after the listener is attached still apply.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final InHouseAdConfig item;
    public final Context context;

    public ItemClickListener(InHouseAdConfig inHouseAdConfig, Context context) {
        this.item = inHouseAdConfig;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // A deep link wins when both linkType and deepLink are non-empty; otherwise clickUrl is
        // used, and with neither the click does nothing.
        if (!(this.item.linkType == null || this.item.linkType.isEmpty()) && !(this.item.deepLink == null || this.item.deepLink.isEmpty())) {
            InHouseAdConfig inHouseAdConfig = this.item;
            InHouseAdConfig.openDeepLink(inHouseAdConfig, this.context, inHouseAdConfig.linkType, inHouseAdConfig.deepLink);
        } else if (this.item.clickUrl != null && !this.item.clickUrl.isEmpty()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.item.clickUrl));
            // The context may not be an Activity, so NEW_TASK is set to let startActivity launch
            // from it. If no app handles the URL, startActivity throws ActivityNotFoundException.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }
}
