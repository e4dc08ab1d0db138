/*
 * Checks the language picker and the main screen's shell: bottom tabs, a deep link to the More
 * tab, drawer items, back, and the More tab's tools. Started activities are read from
 * Robolectric's queue. nextStarted() skips intents with no component, so a test can name the next
 * explicit screen. A static feature setting changed by one test is reset after each test together
 * with WorkManager.
 */
package com.ar.galmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.LocaleManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ar.galmetix.activity.LanguageActivity;
import com.ar.galmetix.activity.LengthActivity;
import com.ar.galmetix.activity.MainActivity;
import com.ar.galmetix.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.QRMainActivity;

import config.AppSettings;
import engine.app.exitapp.ExitAdsType2Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** S2-S4: the language list, the main screen's tabs, drawer, deep link and back, the More tab. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @After
    public void releaseWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // The scanner-lock test sets this static; clearing it keeps the lock from reaching later
        // tests.
        AppSettings.ETC_4 = "";
    }

    /**
     * Advances only main-looper tasks due within the given seconds of fake time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void pickedLanguageIsStoredAndTheAppRestartsInIt() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // EXACTLY specs of 720 by 1280 give the list a real size, so position 2 gets a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl).performClick();

        // Position 2 is both stored as KEY_COUNTRY_POS and applied as the "fr" app locale.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_COUNTRY_POS", 0));
        assertEquals("fr", activity.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The splash is restarted with FLAG_ACTIVITY_CLEAR_TASK and the picker finishes, so the
        // app starts again in the new language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkDrawerAndBackOnTheMainScreen() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("click_value", "KEY_MORE_PAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        // The tab does not change during setup; it changes to More only after the looper has run,
        // as the next assertion shows.
        assertEquals(R.id.nav_unity_dashboard, tabs.getSelectedItemId());
        idle(3);
        assertEquals(R.id.nav_more, tabs.getSelectedItemId());

        main.findViewById(R.id.nav_change_language).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStarted(main));

        // Back on the main screen starts the exit screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ExitAdsType2Activity.class.getName(), nextStarted(main));
    }

    @Test
    public void moreTabOpensToolsAndKeepsTheScannerLock() {
        // Camera is granted up front, so the scanner card opens the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.nav_more);
        idle(1);
        // Empties the queue of activities started by setup and the tab change, so the next read
        // sees only the card's start.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        main.findViewById(R.id.ai_length_calculator).performClick();
        Intent length = shadowOf(main).getNextStartedActivity();
        assertEquals(LengthActivity.class.getName(), length.getComponent().getClassName());
        // Extra 1 selects the length page. The scientific calculator also opens LengthActivity.
        assertEquals(1, length.getIntExtra("actionCalculator", 0));   // the length page
        main.findViewById(R.id.ai_scientific_calculator).performClick();
        assertEquals(LengthActivity.class.getName(), nextStarted(main));

        main.findViewById(R.id.scan_qr_code).performClick();
        assertEquals(QRMainActivity.class.getName(), nextStarted(main));

        // Once ETC_4 is "1", the same card starts nothing and shows a dialog instead.
        AppSettings.ETC_4 = "1";
        View qrCard = main.findViewById(R.id.scan_qr_code);
        qrCard.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    private static String nextStarted(MainActivity main) {
        Intent intent;
        // Each intent without a component is consumed and skipped. Returns the first explicit
        // class name, or null once the queue is empty.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null && intent.getComponent() == null) { }
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
