/*
 * Builds the intent for opening the billing screen, named by class rather than imported.
 */
package display;

import android.content.Context;
import android.content.Intent;

import actions.FileAction;
import payloads.AlarmPayload;

/** Opens the billing page. */
public final class Type5Action extends FileAction {
    @Override
    protected Intent target(Context context, AlarmPayload payload) {
        // The payload's link is passed to that screen as the Billing_PageId extra.
        return new Intent().setClassName(context, "engine.app.inapp.BillingListActivityGrid")
                .putExtra("Billing_PageId", payload.link);
    }
}
