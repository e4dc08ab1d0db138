/*
 * Drives the AdManager prompts that open campaign screens: cross promotion opens AdPromptActivity,
 * whose title shows the static AppSettings.headerText, and the exit prompt opens
 * ExitAdsType2Activity. On the exit screen's dialog, the neutral button must lead to
 * CampaignAllActivity and the positive button must finish the screen. Each started intent is read
 * from the launching activity's shadow and used to build the next screen, so the steps run as one
 * chain.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ads.loader.AdManager;
import config.AppSettings;
import engine.app.campaign.utils.AdPromptActivity;
import engine.app.campaign.utils.CampaignAllActivity;
import engine.app.exitapp.ExitAdsType2Activity;

/** E4: the facade's prompts open the campaign screens: cross promotion, exit prompt and its more-apps page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptsTest {
    @Test
    public void crossPromotionAndExitPromptOpenTheirScreens() {
        // Static, so it has to be set before the prompt screen is created, and it stays set for
        // later tests in the same JVM.
        AppSettings.headerText = "More apps for you";
        Activity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdManager.showCrossPromotion(main);
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(AdPromptActivity.class.getName(), prompt.getComponent().getClassName());
        Activity promptScreen = Robolectric.buildActivity(AdPromptActivity.class, prompt).setup().get();
        assertEquals("More apps for you", ((TextView) promptScreen.findViewById(R.id.tv_title)).getText().toString());

        // The intent started from main is used unchanged to build the exit screen.
        AdManager.getInstance().showExitPrompt(null, main);
        Intent exit = shadowOf(main).getNextStartedActivity();
        ExitAdsType2Activity exitScreen = Robolectric.buildActivity(ExitAdsType2Activity.class, exit).setup().get();
        // The looper is idled after each click so any posted work runs before the check.
        exitScreen.exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CampaignAllActivity.class.getName(), shadowOf(exitScreen).getNextStartedActivity().getComponent().getClassName());
        // The positive button must finish the exit screen.
        exitScreen.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, exitScreen.isFinishing());
    }
}
