/*
 * One object serves three callback interfaces, and each callback casts target to the type it
 * expects. Pull-to-refresh reloads the home folders, the lifecycle Observer passes a new tag name
 * to AddTagActivity, and task success clears the sign-in activity's pending request. A callback
 * whose expected type differs from target throws ClassCastException.
 */
package app.base;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.fragments.HomeFragment;

import com.ar.galmetix.base.BaseActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sample.driveapimigration.GoogleSignInActivity;

import h1.c_2;

import com.tools.camscanner.activity.AddTagActivity;

public final class SignInCallbackListener implements Observer, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public SignInCallbackListener(Object target) {
        this.target = target;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((HomeFragment) this.target).presenter.loadFolders(true);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ((AddTagActivity) this.target).onTagCreated((String) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        GoogleSignInActivity googleSignInActivity = (GoogleSignInActivity) this.target;
        c_2 result = (c_2) obj;
        String accessToken = (String) result.a;
        String secondValue = (String) result.b;
        // Both fields of the result are cast to String before the request is cleared, so a result
        // holding other types throws first and leaves pendingRequest unchanged.
        googleSignInActivity.pendingRequest = null;
    }
}
