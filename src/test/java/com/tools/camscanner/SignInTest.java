/*
 * Starts MainActivityV3 with one document present and presses the account action. It answers the
 * sign-in activity that this launches with RESULT_OK, then checks that signedIn and the
 * _user_status_ preference both become true. Last, it checks that setSignedOut clears signedIn.
 */
package com.tools.camscanner;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.tools.camscanner.activity.MainActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D10: the account button signs in to Drive (the sign-in screen answers OK) and remembers it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInTest {
    @Test
    public void accountButtonSignsIn() throws Exception {
        DocsTestSupport.document("Any", 1);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        activity.onGoogleLogin(null);
        // The sign-in screen may be started after onGoogleLogin returns, so the test waits until
        // Robolectric records a start for result.
        DocsTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Sends the launch intent back as the result data together with RESULT_OK.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        assertTrue(activity.signedIn);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("_user_status_", false));
        // Only signedIn is checked after sign-out; the stored preference is not read again.
        activity.setSignedOut();
        assertFalse(activity.signedIn);
    }
}
