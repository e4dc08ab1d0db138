/*
 * Holds the processing screen's root layout and its loading indicator, both set once by the
 * constructor and never reassigned.
 */
package loading;

import android.widget.LinearLayout;
import com.wang.avi.AVLoadingIndicatorView;

/** Views of activity_processing. */
public final class ProcessingBinding {

    public final LinearLayout root;
    public final AVLoadingIndicatorView progressBar;

    public ProcessingBinding(LinearLayout root, AVLoadingIndicatorView progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
