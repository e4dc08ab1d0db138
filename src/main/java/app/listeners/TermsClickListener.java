/*
 * Handles clicks by the int type given at construction. Type 0 is the terms gate on the tutorial
 * screen. Only with its checkbox ticked does it write splash_pref as false to the default shared
 * preferences, return result code 144 and finish; otherwise it shows a toast asking the user to
 * accept. Type 1 opens the capture preview with the AR-mode page extra and shows a full-screen ad,
 * and any other type forwards to the landing screen's retake handler.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ar.galmetix.activity.CapturePreviewActivity;
import com.ar.galmetix.activity.TutorialActivity;
import com.ar.galmetix.fragment.ArProDetailsFragment;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.LandingActivity;

import ads.loader.AdManager;
import app.ui.binding.PagerScreenBinding;
import checkbox.CheckBoxHolder;

public final class TermsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TermsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TutorialActivity activity = (TutorialActivity) target;
                PagerScreenBinding binding = activity.binding;
                CheckBoxHolder termsCheck;
                CompoundButton checkBox;
                // The checkbox is reached through binding.slider; a null at either step leaves
                // checkBox null, which the check below treats the same as unticked.
                if (binding != null && (termsCheck = binding.slider) != null) {
                    checkBox = termsCheck.checkBox;
                } else {
                    checkBox = null;
                }
                if (checkBox != null && checkBox.isChecked()) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    editor.putBoolean("splash_pref", false);
                    // commit() writes synchronously, so the flag is stored before the result is
                    // set and the activity finishes.
                    editor.commit();
                    activity.setResult(144, new Intent());
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_accept_term_and_condition),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Fragment detailsFragment = (ArProDetailsFragment) target;
                detailsFragment.startActivity(new Intent(detailsFragment.getActivity(), CapturePreviewActivity.class)
                        .putExtra("page_type", "select_ar_mode_page"));
                AdManager.getInstance().showFullAds(detailsFragment.getActivity(), false);
                break;
            default:
                ((LandingActivity) target).retakeClicked(view);
                break;
        }
    }
}
