/*
 * Handles three back-style clicks picked by actionId. Id 0 finishes the activity that hosts the
 * measure fragment. Id 1 either collapses the open search view or finishes the main activity. Any
 * other id forwards the view to the landing screen's delete handler.
 */
package app.calculator;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.ar.galmetix.fragment.ArProDetailsMeasureFragment;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.landing.ui.LandingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public NavClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ArProDetailsMeasureFragment arProDetailsMeasureFragment = (ArProDetailsMeasureFragment) target;
                int i = ArProDetailsMeasureFragment.defaultValue;
                Intrinsics.checkNotNullParameter(arProDetailsMeasureFragment, "this$0");
                // A detached fragment has no activity, and then the click does nothing.
                Activity activity = arProDetailsMeasureFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            }
            case 1: {
                MainActivityV3 mainActivityV3 = (MainActivityV3) target;
                SearchView searchView = mainActivityV3.searchView;
                // The first click on an expanded search only collapses it; a later click, once the
                // search is iconified, finishes the activity.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                    break;
                } else {
                    mainActivityV3.finish();
                    break;
                }
            }
            default: {
                ((LandingActivity) target).deleteClicked(view);
                break;
            }
        }
    }
}
