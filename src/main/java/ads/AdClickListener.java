/*
 * Opens an in-house ad's target on click, reading type, value and url from the InhouseAdHelper
 * only when the click happens, so fields set after the listener is attached still count. If
 * neither a full deep link nor a non-empty url is present, the click does nothing.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final InhouseAdHelper config;
    public final Context context;

    public AdClickListener(final InhouseAdHelper config, final Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        // A deep link takes precedence; otherwise fall back to the plain URL
        final String type = config.type;
        if (type != null && !type.isEmpty()) {
            final String value = config.value;
            // Both type and value must be non-empty; for example, type "deeplink" with an empty
            // value skips openLink and falls through to the url.
            if (value != null && !value.isEmpty()) {
                InhouseAdHelper.openLink(config, context, config.type, config.value);
                return;
            }
        }
        final String url = config.url;
        if (url != null && !url.isEmpty()) {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(config.url));
            // The new-task flag is needed because Android requires it when an activity is started
            // from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
