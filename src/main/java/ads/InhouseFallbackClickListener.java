/*
 * Handles taps the same way as InhouseClickListener, except that the link comes from clickUrl
 * rather than url. The deeplink case still takes priority. When neither a deeplink pair nor a
 * clickUrl is set, a tap does nothing.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InhouseFallbackClickListener implements View.OnClickListener {

    public final InhouseAdHelper inhouseAd;
    public final Context context;

    public InhouseFallbackClickListener(InhouseAdHelper inhouseAd, Context context) {
        this.inhouseAd = inhouseAd;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (this.inhouseAd.type != null && !this.inhouseAd.type.isEmpty() && this.inhouseAd.deeplink != null && !this.inhouseAd.deeplink.isEmpty()) {
            InhouseAdHelper.openDeeplink(this.inhouseAd, this.context, this.inhouseAd.type, this.inhouseAd.deeplink);
        } else if (this.inhouseAd.clickUrl != null && !this.inhouseAd.clickUrl.isEmpty()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.inhouseAd.clickUrl));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(browserIntent);
        }
    }
}
