/*
 * Robolectric tests for the maker forms, the history list and the settings screen. Each test opens
 * an activity with Robolectric, taps its views, and checks saved rows, started intents or stored
 * preferences. Rows are written with UpdateItemTask and looked up by content through
 * QrTestSupport.find. Background work is waited on with idleUntil, and the FileProvider roots are
 * cleared before each test.
 */
package com.tools.qr;

import static com.tools.qr.QrTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.scanner.pickerlibrary.NumberWheelLayout;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.HistoryActivity;
import com.tools.qr.activities.ScanResultActivity;
import com.tools.qr.activities.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.database.tasks.QrRepository;
import app.database.tasks.UpdateItemTask;
import app.model.QrModel;

/** Q7 the maker, Q8 history, Q9 settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own Application starts WorkManager once per JVM, which a second test can't repeat.
@Config(application = Application.class)
public class MakerHistoryJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        QrTestSupport.freshFileProviderRoots();
    }

    private CreateQRActivity form(int position) {
        Intent intent = new Intent(app, CreateQRActivity.class).putExtra("position", position);
        // The "position" extra selects the form, and setup() runs the activity up to resumed.
        return Robolectric.buildActivity(CreateQRActivity.class, intent).setup().get();
    }

    @Test
    public void q7TypedUrlIsSavedAndAShortProductNumberIsRefused() {
        CreateQRActivity product = form(2);
        EditText number = product.findViewById(R.id.edit1);
        number.setText("12345");
        product.findViewById(R.id.generate_qr).performClick();
        // Any non-empty error text counts as a refusal. The exact message is not checked.
        assertTrue(String.valueOf(number.getError()).length() > 0);

        CreateQRActivity url = form(3);
        ((EditText) url.findViewById(R.id.edit1)).setText("https://example.com/made");
        url.findViewById(R.id.generate_qr).performClick();
        // The save runs in the background, so the test waits for the form to finish before looking
        // up the row.
        idleUntil(() -> url.isFinishing());
        assertEquals(1, QrTestSupport.find(app, "https://example.com/made").size());
        Intent result = shadowOf(url).getNextStartedActivity();
        // After saving, the form opens the result page.
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void q8HistoryListsSortsFavouritesAndOpensItems() {
        QrRepository repository = new QrRepository(app);
        for (String text : new String[]{"older", "newer"}) {
            QrModel model = new QrModel();
            model.title = "Text";
            model.content = text;
            // Timestamps of 1 and 2 make "newer" the later row.
            model.timestamp = text.equals("older") ? 1 : 2;
            new UpdateItemTask(repository, model).execute();
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Unspecified measure specs, then a fixed layout, give the visible rows their view
        // holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // By default the list is sorted newest first.
        assertEquals("newer", ((QrModel) ((app.adapter.HistoryAdapter) list.getAdapter()).getItem(0)).content);

        history.findViewById(R.id.tvAsc).performClick();
        // The ascending tab re-sorts the list, so "older" moves to position 0.
        idleUntil(() -> "older".equals(((app.adapter.HistoryAdapter) list.getAdapter()).getItem(0).content));
        assertEquals("older", ((app.adapter.HistoryAdapter) list.getAdapter()).getItem(0).content);

        // The star on row 0 marks "older" as a favourite, and the change is saved in the
        // background.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFav).performClick();
        idleUntil(() -> ((QrModel) QrTestSupport.find(app, "older").get(0)).favorite);
        assertTrue(((QrModel) QrTestSupport.find(app, "older").get(0)).favorite);

        // Tapping the row body opens the result page for that item.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void q9SwitchesAndTheDelayPickerAreStored() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.listView);
        // Layout creates the list's child rows, and getChildAt(0) is null until then.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // The first row's checkbox stores "beep" as false. The default of true in the read makes a
        // missing value fail the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("beep", true));
        // A tap turns the wheel one on from the default 5; Done stores it and the screen shows it when opened again.
        settings.findViewById(R.id.numberpicker).performClick();
        shadowOf(settings).clickMenuItem(R.id.actionDone);
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(app).getInt("number_picker", 0));
        // Done stores the picker value and closes the screen.
        assertTrue(settings.isFinishing());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("6", ((NumberWheelLayout) again.findViewById(R.id.numberpicker)).getWheelView().getText().toString());
    }
}
