/*
 * When an animation ends, removes the listener from the password layout's property animator; that
 * animator keeps its listener across animations, so this stops the callback from running again for
 * later animate() calls.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tools.camscanner.landing.ui.ShareDetailsActivity;

public final class ShareAnimatorListener extends AnimatorListenerAdapter {
    public final ShareDetailsActivity activity;

    public ShareAnimatorListener(ShareDetailsActivity shareDetailsActivity) {
        this.activity = shareDetailsActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.activity.passwordLayout.animate().setListener(null);
    }
}
