package app.listeners;

import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.m0_2;

import com.ar.galmetix.activity.TutorialActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.search.SearchBar;
import com.sample.driveapimigration.GoogleSignInActivity;

import accessibility.TouchExplorationListener;
import app.consent.ConsentListener;
import app.ui.binding.PagerScreenBinding;
import state.StateListener;
import tasks.StateMonitor;

/**
 * One handler serves several callback roles, each with a different target type. Only the callback
 * matching the target's class may be triggered.
 */
public final class TutorialCallbackHandler implements ConsentListener, TouchExplorationListener, OnFailureListener, StateMonitor.Callback {
    public final Object target;

    public TutorialCallbackHandler(Object target) {
        this.target = target;
    }
    @Override
    public final void onConsentReady() {
        TutorialActivity activity = (TutorialActivity) target;
        // The binding is read again for each layout, so a null binding or layout skips only that
        // step.
        PagerScreenBinding binding = activity.binding;
        if (binding != null) {
            LinearLayoutCompat bottomLayout = binding.bottomLayout;
            if (bottomLayout != null) {
                m0_2.f(bottomLayout);
            }
        }
        PagerScreenBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            LinearLayoutCompat actionLayout = currentBinding.actionLayout;
            if (actionLayout != null) {
                m0_2.f(actionLayout);
            }
        }
    }
    @Override
    public final void onStateChanged(int state, boolean enabled) {
        ((StateListener) this.target).onStateChanged(state, enabled);
    }
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) target, enabled);
    }
    @Override
    public final void onFailure(Exception e) {
        // Same failure path as ConsentCallbackHandler: log, then let the activity recover.
        GoogleSignInActivity activity = (GoogleSignInActivity) target;
        Log.e("GoogleSignInActivity", "Couldn't create file.", e);
        activity.handleFailure();
    }
}
