/*
 * Starts the app as Android would: Robolectric creates the manifest's Application, then the
 * splash, the tutorial, and the launch page that leads to MainActivity. Each step's started intent
 * is taken from Robolectric's queue and used to build the next activity, and results are fed back
 * with receiveResult. Static launch settings changed by a test are restored in a finally block.
 * WorkManager's delegate is dropped after each test.
 */
package com.ar.galmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.work.WorkManager;

import com.ar.galmetix.activity.MainActivity;
import com.ar.galmetix.activity.SplashActivity;
import com.ar.galmetix.activity.TutorialActivity;
import com.ar.galmetix.application.MainApplication;
import com.ar.galmetix.engine.TransLaunchFullAdsActivity;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import config.AppConfig;
import config.AppSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app starts as Android starts it: its Application chain, then the splash and S1's path on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Each test's Application initialises WorkManager again: forget the last one's. */
    @After
    public void releaseWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void applicationChainRunsAndSplashIsOnScreen() throws Exception {
        // Robolectric instantiates the application class named in the manifest, so this is the
        // app's own MainApplication.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The static context on the other MainApplication class is this same object, so it was set
        // during startup.
        assertSame(app, com.tools.camscanner.application.MainApplication.context);
        assertNotNull(WorkManager.getInstance(app));
        // There is no public getter for registered lifecycle callbacks, so the private list is
        // read by reflection to check that the app registered itself.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        assertTrue(((List<?>) callbacks.get(app)).contains(app));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The binding's root is the content view's first child, so the splash set its layout
        // through this binding.
        assertSame(splash.getBinding().rootView, content.getChildAt(0));
        assertNotNull(splash.getBinding().container);
    }

    @Test
    public void splashTutorialTermsThenLaunchPage() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Seven seconds of fake time let the splash's timers run through to starting the tutorial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("2", android.preference.PreferenceManager.getDefaultSharedPreferences(splash.get()).getString("_applaunch_count_3", null));
        // The tutorial is started for a result, so it is read from the for-result record.
        Intent tutorialIntent = shadowOf(splash.get()).getNextStartedActivityForResult().intent;
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        android.widget.TextView header = tutorial.findViewById(R.id.title);   // the first page's header, laid out
        assertEquals(tutorial.getString(R.string.tut_1_header), header.getText().toString());
        assertTrue(header.getWidth() > 0);
        tutorial.findViewById(R.id.get_start_click).performClick();
        // Without the terms checkbox ticked, the button shows a toast and the tutorial does not
        // finish.
        assertEquals(tutorial.getString(R.string.please_accept_term_and_condition), ShadowToast.getTextOfLatestToast());
        assertTrue(!tutorial.isFinishing());
        tutorial.findViewById(R.id.privacy_checkbox).performClick();
        tutorial.findViewById(R.id.get_start_click).performClick();
        // Once the terms are accepted, the button sets result code 144.
        assertEquals(144, shadowOf(tutorial).getResultCode());

        // Feeding 144 back to the splash makes it start the launch page and finish.
        shadowOf(splash.get()).receiveResult(tutorialIntent, 144, null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        TransLaunchFullAdsActivity launch = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, next).setup().get();
        // The launch page's hand-off to MainActivity is posted, so the looper is idled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchPageGoesOnWhenTheRepeatSettingIsZero() {
        // The static settings are saved here and restored in finally, so later tests see the
        // original values even if an assertion fails.
        String repeat = AppSettings.launchFullAdsRepeat;
        int launches = AppConfig.launchCount;
        // A repeat setting of "0" with one launch makes the launch page go straight on to
        // MainActivity.
        AppSettings.launchFullAdsRepeat = "0";
        AppConfig.launchCount = 1;
        try {
            TransLaunchFullAdsActivity launch = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                    new Intent().putExtra("full_ads_type", "Launch")).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppSettings.launchFullAdsRepeat = repeat;
            AppConfig.launchCount = launches;
        }
    }
}
