/*
 * Holds the share-details views exactly as they were passed in: the dismiss and share buttons, the
 * title, four format labels and two password choice labels. secureLabel and nonSecureLabel are
 * second names for the same two TextView objects, so a change made through either name shows on
 * the same view.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The views of activity_share_details.
 */
public final class ActivityShareDetailsBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton dismiss;
    public final AppCompatButton sharelayout;
    public final TextView title;
    public final TextView tvShareDrive;
    public final TextView tvShareJpg;
    public final TextView tvSharePdf;
    public final TextView tvShareZip;
    public final TextView tvWithPassword;
    public final TextView tvWithoutPassword;
    /** The password choice labels under the names the radio listeners use. */
    public final TextView secureLabel;
    public final TextView nonSecureLabel;

    /**
     * Stores the arguments as given and does no lookups, so a null argument stays null in its
     * field.
     */
    public ActivityShareDetailsBinding(RelativeLayout rootView, AppCompatButton dismiss, AppCompatButton sharelayout, TextView title,
                                       TextView tvShareDrive, TextView tvShareJpg, TextView tvSharePdf, TextView tvShareZip,
                                       TextView tvWithPassword, TextView tvWithoutPassword) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.sharelayout = sharelayout;
        this.title = title;
        this.tvShareDrive = tvShareDrive;
        this.tvShareJpg = tvShareJpg;
        this.tvSharePdf = tvSharePdf;
        this.tvShareZip = tvShareZip;
        this.tvWithPassword = tvWithPassword;
        this.tvWithoutPassword = tvWithoutPassword;
        // Assigned from the parameters that were already stored, so each alias shares its object
        // rather than holding a copy.
        this.secureLabel = tvWithPassword;
        this.nonSecureLabel = tvWithoutPassword;
    }
}
