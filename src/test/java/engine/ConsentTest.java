package engine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.FormError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.consent.ConsentListener;
import app.consent.ConsentRequestHandler;
import app.consent.ConsentUpdateFailureListener;
import app.ui.PrefsEditor;

/** E8: the consent step ends exactly once, on the first launch and on later ones, and then ads may be requested. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentTest {
    @Test
    public void consentCallbackRunsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ready = {0};
        new ConsentRequestHandler(activity, () -> ready[0]++);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ready[0]);
        assertEquals(true, new PrefsEditor(activity).canRequestAds());
        ConsentListener again = () -> ready[0]++;
        ConsentRequestHandler returning = new ConsentRequestHandler(activity, again);
        assertEquals(2, ready[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(2, ready[0]);
        // A failed update for that returning user doesn't complete the step a second time.
        new ConsentUpdateFailureListener(returning, activity, again).onConsentInfoUpdateFailure(new FormError(0, "offline"));
        assertEquals(2, ready[0]);
    }
}
