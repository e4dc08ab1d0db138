/*
 * Handles clicks by the int type given at construction, with a target typed only as
 * KeyEvent.Callback and cast to the class each type expects. Type 0 forwards to a static tutorial
 * handler, 1 clears the search view's text and 2 finishes the activity. Any other type reveals the
 * share screen's password section, unchecks its three radio buttons and sets shareType to 1.
 */
package app.listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ar.galmetix.activity.UnityBaseActivity;
import com.google.android.material.search.SearchView;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import app.ui.listeners.ShareAnimatorListener;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public ViewClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UnityBaseActivity.onTutorialViewClick((UnityBaseActivity) target, view);
                break;
            case 1:
                ((SearchView) target).clearText();
                break;
            case 2:
                Activity activity = (AppCompatActivity) target;
                activity.finish();
                break;
            default:
                ShareDetailsActivity shareActivity = (ShareDetailsActivity) target;
                shareActivity.passwordLayout.setVisibility(View.VISIBLE);
                // Alpha is reset to 0 after the layout is made visible, so the 500 ms animation
                // fades it in from fully transparent instead of it appearing at once.
                shareActivity.passwordLayout.setAlpha(0.0f);
                shareActivity.passwordLayout.animate().setDuration(500L).alpha(1.0f).setListener(new ShareAnimatorListener(shareActivity));
                shareActivity.jpgRadio.setChecked(false);
                shareActivity.zipRadio.setChecked(false);
                shareActivity.driveRadio.setChecked(false);
                shareActivity.shareType = 1;
                break;
        }
    }
}
