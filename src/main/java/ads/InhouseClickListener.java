/*
 * Opens an in-house ad when its view is tapped. A non-empty type and deeplink go to
 * InhouseAdHelper.openDeeplink; otherwise a non-empty url is opened with an ACTION_VIEW intent.
 * Fields are read at click time, so values set on the helper after attaching still apply.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InhouseClickListener implements View.OnClickListener {

    public final InhouseAdHelper inhouseAd;
    public final Context context;

    public InhouseClickListener(InhouseAdHelper inhouseAd, Context context) {
        this.inhouseAd = inhouseAd;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (this.inhouseAd.type != null && !this.inhouseAd.type.isEmpty() && this.inhouseAd.deeplink != null && !this.inhouseAd.deeplink.isEmpty()) {
            InhouseAdHelper.openDeeplink(this.inhouseAd, this.context, this.inhouseAd.type, this.inhouseAd.deeplink);
        } else if (this.inhouseAd.url != null && !this.inhouseAd.url.isEmpty()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.inhouseAd.url));
            // NEW_TASK lets the intent start even when the Context is not an Activity.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(browserIntent);
        }
    }
}
