/*
 * Holds a screen section's views: a RelativeLayout root, two MaterialButtons and a FrameLayout.
 * All are assigned once in the constructor without null checks.
 */
package layout;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {
    public final RelativeLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final FrameLayout frameLayout;

    /**
     * The first MaterialButton argument becomes firstButton and the second becomes secondButton.
     */
    public ButtonBarBinding(
            RelativeLayout relativeLayout,
            MaterialButton materialButton,
            MaterialButton materialButton2,
            FrameLayout frameLayout) {
        this.root = relativeLayout;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.frameLayout = frameLayout;
    }
}
