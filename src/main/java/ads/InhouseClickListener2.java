/*
 * Opens an in-house ad when its view is tapped. It chooses between a deep link and a plain URL,
 * reading the InhouseAdHelper fields as they stand at click time.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InhouseClickListener2 implements View.OnClickListener {

    public final InhouseAdHelper inhouseAd;
    public final Context context;

    public InhouseClickListener2(InhouseAdHelper inhouseAd, Context context) {
        this.inhouseAd = inhouseAd;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A deep link takes precedence over the image click-through URL.
        if (this.inhouseAd.type != null && !this.inhouseAd.type.isEmpty() &&
                this.inhouseAd.link != null && !this.inhouseAd.link.isEmpty()) {
            // This branch runs only when type and link are both non-empty; with just one of them
            // set, the tap falls through to the URL branch.
            InhouseAdHelper.openDeepLink(this.inhouseAd, this.context, this.inhouseAd.type, this.inhouseAd.link);
            return;
        }

        // imageUrl serves as the tap target, because the response handler overwrites it with
        // clickUrl when one is given. With no deep link and no URL, the tap does nothing.
        if (this.inhouseAd.imageUrl != null && !this.inhouseAd.imageUrl.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.inhouseAd.imageUrl));
            // NEW_TASK lets the activity start even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }
}
