/*
 * Starts ProcessingActivity with a _loading_time of 750 ms and presses back at once. It then
 * advances the main looper to show that the screen is still open at 700 ms and is finishing with
 * RESULT_OK by 800 ms.
 */
package com.tools.camscanner.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tools.camscanner.activity.ProcessingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D11: the processing screen ignores back and closes with OK once its time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessingActivityTest {
    @Test
    public void closesWithOkAfterItsTime() throws Exception {
        Application app = ScanTestSupport.setUp();
        Intent start = new Intent(app, ProcessingActivity.class).putExtra("_loading_time", 750L);
        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class, start).setup().get();
        // Back is pressed first, so a finish it caused would show up in the 700 ms check.
        activity.onBackPressed();
        // 700 ms falls before the 750 ms time and the next 100 ms passes it, so the finish must
        // happen between the two checks.
        ScanTestSupport.idle(700);
        assertFalse(activity.isFinishing());
        ScanTestSupport.idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
