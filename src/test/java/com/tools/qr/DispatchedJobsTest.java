/*
 * Robolectric tests that drive the scan result page, the maker forms and the history screen by
 * tapping their views, then check three kinds of outcome: the intents those taps start, the errors
 * set on fields, and the rows that land in the history database. Rows are written with
 * UpdateItemTask and read back off the main thread through QrTestSupport.find, which looks rows up
 * by their content text. Started intents are queued by the activity shadow, and each
 * getNextStartedActivity call takes the oldest one. A test must consume each tap's intent before
 * the next tap, or the reads fall out of step. The FileProvider root cache is cleared before every
 * test.
 */
package com.tools.qr;

import static com.tools.qr.QrTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.activities.HistoryActivity;
import com.tools.qr.activities.ScanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.HistoryAdapter;
import app.database.tasks.QrRepository;
import app.database.tasks.UpdateItemTask;
import app.model.QrModel;
import app.qrcode.QrUtils;

/** Q5, Q7, Q8 taps that the shared click dispatchers (app.listeners, app.base, app.click) carry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own Application starts WorkManager once per JVM, which a second test can't repeat.
@Config(application = Application.class)
public class DispatchedJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Only the CSV share in the text test builds a FileProvider URI. Clearing the cache makes
        // that URI resolve against this test's storage folder, not one cached by an earlier test.
        QrTestSupport.freshFileProviderRoots();
    }

    /**
     * Stores a new history row and returns the copy read back from the database, not the model
     * built here. Content is the lookup key, and saving the same content twice leaves one row, as
     * HistoryRulesTest checks.
     */
    private QrModel saved(String title, String content, String note, boolean favourite) {
        QrModel model = new QrModel();
        model.title = title;
        model.content = content;
        model.note = note;
        model.favorite = favourite;
        model.timestamp = System.currentTimeMillis();
        // The task writes on a background thread, so the row cannot be read back straight after
        // this call.
        new UpdateItemTask(new QrRepository(app), model).execute();
        // Polls up to 1000 times, idling the main looper and sleeping 10 ms each time. If the row
        // never shows up, the get(0) below throws IndexOutOfBoundsException.
        idleUntil(() -> !QrTestSupport.find(app, content).isEmpty());
        return (QrModel) QrTestSupport.find(app, content).get(0);
    }

    /**
     * Opens the result page for a model passed in the "requestQRModel" extra. Tests pass true for
     * "isEditEnable" when they type into fields and tap Save, and false when they tap the action
     * buttons. setup() runs create, start and resume, so views can be found at once.
     */
    private ScanResultActivity page(QrModel model, boolean edit) {
        Intent intent = new Intent(app, ScanResultActivity.class).putExtra("requestQRModel", model).putExtra("isEditEnable", edit);
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    /**
     * Opens the maker with the "position" extra. The form this selects is shown only by what each
     * test types and gets back.
     */
    private CreateQRActivity form(int position) {
        Intent intent = new Intent(app, CreateQRActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(CreateQRActivity.class, intent).setup().get();
    }

    /**
     * Casts the view to EditText, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static void set(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits for the row and asserts there is exactly one, so a save that added a duplicate instead
     * of replacing fails here. The key joins the form's values with newlines. For example, the
     * edited SMS is looked up as "5550001111\nsee you".
     */
    private QrModel savedRow(String content) {
        idleUntil(() -> !QrTestSupport.find(app, content).isEmpty());
        assertEquals(1, QrTestSupport.find(app, content).size());
        return (QrModel) QrTestSupport.find(app, content).get(0);
    }

    @Test
    public void q5ContactResultDialsAndAddsTheContact() {
        ScanResultActivity page = page(saved("Contact", "5551234567\nAda", "tel:5551234567", false), false);
        page.findViewById(R.id.ll_call).performClick();
        // Call starts a dial intent whose data is the number, with a "tel:" prefix.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234567", dial.getDataString());
        page.findViewById(R.id.ll_contact).performClick();
        // Add-contact starts an insert intent carrying the bare number in the "phone" extra.
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("5551234567", add.getStringExtra("phone"));
    }

    /** The action of what the page starts when the button is tapped (null: nothing started). */
    private static String tap(ScanResultActivity page, int id) {
        // Takes the oldest queued start. This is this tap's intent only if earlier ones were
        // consumed. A tap that starts nothing returns null only when the queue is already empty.
        page.findViewById(id).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void q5EachTypeHandsItsValuesToTheirApps() {
        // A vCard with an ADR line gives call, add-contact and map actions, and each starts its
        // own intent kind.
        ScanResultActivity card = page(saved("Address", "Ada\n5551234567", "BEGIN:VCARD\nVERSION:3.0\nN:;\nFN:Ada\nTEL;CELL:5551234567\n"
                + "ADR:;;1 Main St;Springfield;12345;US\nEND:VCARD", false), false);
        assertEquals(Intent.ACTION_DIAL, tap(card, R.id.ll_call));
        assertEquals(Intent.ACTION_INSERT, tap(card, R.id.ll_contact));
        assertEquals(Intent.ACTION_VIEW, tap(card, R.id.ll_map));
        ScanResultActivity mail = page(saved("Email", "ada@example.com\nHi\nBody", "MATMSG:TO:ada@example.com;SUB:Hi;BODY:Body;;", false), false);
        // Email goes through a chooser, so only ACTION_CHOOSER is visible here, not the mail
        // intent inside it.
        assertEquals(Intent.ACTION_CHOOSER, tap(mail, R.id.ll_email));
        ScanResultActivity product = page(saved("Product", "4006381333931", "4006381333931", false), false);
        assertEquals(Intent.ACTION_WEB_SEARCH, tap(product, R.id.ll_search));
        ScanResultActivity event = page(saved("Calendar", "Meeting\nMar 05,2024 02:30:00 PM\nMar 05,2024 03:30:00 PM",
                "BEGIN:VEVENT\nSUMMARY:Meeting\nEND:VEVENT", false), false);
        assertEquals(Intent.ACTION_INSERT, tap(event, R.id.ll_event));
        ScanResultActivity wifi = page(saved("WIFI", "WPA\nHome", "WIFI:T:WPA;S:Home;P:abc;;", false), false);
        android.net.wifi.WifiManager radio = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        // The radio is switched off first, so the check at the end proves that the Wi-Fi tap
        // turned it on. That tap starts no activity, which is why tap returns null.
        radio.setWifiEnabled(false);
        assertEquals(null, tap(wifi, R.id.ll_wifi));
        assertTrue(radio.isWifiEnabled());
    }

    @Test
    public void q5ContactCardShowsItsWholeLinkAndAnUnlistedCountry() {
        ScanResultActivity card = page(saved("Address", "Ada\n5551234567", "BEGIN:VCARD\nVERSION:3.0\nN:;\nFN:Ada\nTEL;CELL:5551234567\n"
                + "URL:https://example.com\nADR:;;1 Main St;Springfield;12345;Atlantis\nEND:VCARD", false), false);
        // Runs any work posted to the main thread before the fields are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://example.com", ((EditText) card.findViewById(R.id.edit8)).getText().toString());
        // The country is shown as given even though it is not a known country name.
        assertEquals("Atlantis", ((EditText) card.findViewById(R.id.edit12)).getText().toString());
    }

    @Test
    public void q5GeoResultShowsTheMapAndItsEditIsSaved() {
        QrModel geo = saved("GEO", "12.5,77.6", "geo:12.5,77.6", false);
        ScanResultActivity page = page(geo, false);
        page.findViewById(R.id.ll_map).performClick();
        // The map link puts the stored coordinates after "loc:". For example, "12.5,77.6" gives
        // ...?q=loc:12.5,77.6.
        assertEquals("http://maps.google.com/maps?q=loc:12.5,77.6", shadowOf(page).getNextStartedActivity().getDataString());

        // The same stored row, opened for editing.
        ScanResultActivity edit = page(geo, true);
        set(edit, R.id.edit2, "48.85");
        set(edit, R.id.edit3, "2.35");
        edit.findViewById(R.id.btnSave).performClick();
        // The two fields are joined with a comma into the content "48.85,2.35", and the note gets
        // a "geo:" prefix.
        assertEquals("geo:48.85,2.35", savedRow("48.85,2.35").note);
    }

    @Test
    public void q5TextEditIsSavedAndTheCodeIsShared() {
        ScanResultActivity page = page(saved("Text", "hello", "hello", false), true);
        set(page, R.id.edit1, "hello again");
        page.findViewById(R.id.btnSave).performClick();
        // For text, the typed value is both the content key and the note.
        assertEquals("hello again", savedRow("hello again").note);

        QrModel shared = saved("Text", "shared", "shared", false);
        // The image is set only on the in-memory copy. The page gets it through the intent extra,
        // not from the database.
        shared.date = QrUtils.saveImageToGallery(app, QrTestSupport.bitmap(QrTestSupport.qr("shared")));
        ScanResultActivity shown = page(shared, false);
        shown.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text ends with the title, a newline and the content.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Scanning Output:Text\nshared"));
        // The stream extra's string form equals the string kept in the model's date field.
        assertEquals(shared.date, String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        // As CSV, the file goes through the app's file provider.
        shown.showShareDialog(shared);
        // The share dialog is the latest one shown, so its CSV button can be found on it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCSV).performClick();
        Intent csv = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) csv.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void q5DeleteIsConfirmedThenTheCodeIsGone() {
        ScanResultActivity page = page(saved("Text", "to delete", "to delete", false), false);
        // The delete menu item asks for confirmation before anything is removed.
        shadowOf(page).clickMenuItem(R.id.menu_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work first, then polls until the background delete is done.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        idleUntil(() -> QrTestSupport.find(app, "to delete").isEmpty());
        assertTrue(QrTestSupport.find(app, "to delete").isEmpty());
        // After the delete, the page closes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void q5EditedSmsIsCheckedAndSavedAgain() {
        ScanResultActivity page = page(saved("SMS", "5551234567\nhello", "smsto:5551234567:hello", false), true);
        set(page, R.id.edit1, "123");
        page.findViewById(R.id.btnSave).performClick();
        // "123" is refused as a number. The error is set on the field, and the check reads it
        // through String.valueOf.
        assertEquals("Please Enter Valid Number!", String.valueOf(((EditText) page.findViewById(R.id.edit1)).getError()));

        set(page, R.id.edit1, "5550001111");
        set(page, R.id.edit2, "see you");
        page.findViewById(R.id.btnSave).performClick();
        // The content is the number, a newline and the message. The note joins them as
        // "smsto:number:message".
        assertEquals("smsto:5550001111:see you", savedRow("5550001111\nsee you").note);
    }

    @Test
    public void q5EditedCalendarTakesAPickedStartAndSavesTheEvent() {
        ScanResultActivity page = page(saved("Calendar", "Meeting\nMar 05,2024 02:30:00 PM\nMar 05,2024 03:30:00 PM",
                "BEGIN:VEVENT\nSUMMARY:Meeting\nEND:VEVENT", false), true);
        // Tapping the start field opens a date picker. Confirming the date opens a time picker,
        // and idling between the two lets that second dialog appear.
        page.findViewById(R.id.edit4).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2025, 0, 10) is 10 January 2025.
        date.updateDate(2025, 0, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picked values are shown as dd-MM-yyyy HH:mm, so 15:00 on 10 January reads
        // "10-01-2025 15:00".
        assertEquals("10-01-2025 15:00", ((EditText) page.findViewById(R.id.edit4)).getText().toString());

        set(page, R.id.edit5, "11-01-2025 16:00");
        page.findViewById(R.id.btnSave).performClick();
        // The times are written in the zone picked on the form (the first of the list here).
        String event = savedRow("Meeting\nJan 10, 2025 03:00:00 PM\nJan 11, 2025 04:00:00 PM").note;
        // Times are written in UTC with a trailing Z. The day digit is matched loosely because
        // converting from the form's zone can move the date.
        assertTrue(event, event.matches("BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:2025011\\dT\\d{6}Z\nDTEND:2025011\\dT\\d{6}Z\nEND:VEVENT"));
    }

    @Test
    public void q7TextAndAddressFormsSaveTheirCodes() {
        CreateQRActivity text = form(4);
        set(text, R.id.edit1, "typed note");
        // The typed text becomes both the content and the note of the saved row.
        text.findViewById(R.id.generate_qr).performClick();
        assertEquals("typed note", savedRow("typed note").note);

        CreateQRActivity card = form(0);
        set(card, R.id.edit1, "Ada");
        set(card, R.id.edit2, "5551234567");
        set(card, R.id.edit3, "ada@example.com");
        set(card, R.id.edit7, "1 Main St");
        set(card, R.id.edit11, "Springfield");
        set(card, R.id.edit12, "US");
        card.findViewById(R.id.generate_qr).performClick();
        // Leaving out the zip code stops the save and sets an error on the zip field.
        assertEquals("Enter Valid ZipCode", String.valueOf(((EditText) card.findViewById(R.id.edit10)).getError()));
        set(card, R.id.edit10, "12345");
        card.findViewById(R.id.generate_qr).performClick();
        // Polls until the form finishes. By then the result page has been started with the saved
        // model.
        idleUntil(card::isFinishing);
        Intent result = shadowOf(card).getNextStartedActivity();
        QrModel saved = (QrModel) result.getSerializableExtra("requestQRModel");
        assertEquals("Address", saved.title);
        assertTrue(saved.note, saved.note.startsWith("BEGIN:VCARD\nVERSION:3.0\nN:;\nFN:Ada\n"));
        // The ADR line lists street, city, zip and country, in that order, after two empty parts.
        assertTrue(saved.note, saved.note.contains("ADR:;;1 Main St;Springfield;12345;US\n"));
    }

    @Test
    public void q7ContactFormChecksTheNumberAndSavesATelCode() {
        CreateQRActivity contact = form(6);
        set(contact, R.id.edit1, "Ada");
        set(contact, R.id.edit2, "123");
        contact.findViewById(R.id.generate_qr).performClick();
        // A too-short number is refused with an error on the number field.
        assertEquals("Please Enter Valid Number!", String.valueOf(((EditText) contact.findViewById(R.id.edit2)).getError()));

        set(contact, R.id.edit2, "5551234567");
        contact.findViewById(R.id.generate_qr).performClick();
        // The content puts the number before the name. The note prefixes the same text with
        // "tel:".
        assertEquals("tel:5551234567\nAda", savedRow("5551234567\nAda").note);
    }

    @Test
    public void q7SmsFormPicksAContactAndSavesTheMessage() {
        // READ_CONTACTS is granted before the tap. The test then expects a pick intent from that
        // tap.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        CreateQRActivity sms = form(7);
        sms.findViewById(R.id.contactBtn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(sms).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The phone book, with one entry, answers the picked row.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.android.contacts", new PhoneBook());
        shadowOf(sms).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/phones/1")));
        // The number comes from the row's data1 column.
        assertEquals("5551234567", ((EditText) sms.findViewById(R.id.edit1)).getText().toString());

        set(sms, R.id.edit2, "on my way");
        sms.findViewById(R.id.generate_qr).performClick();
        assertEquals("smsto:5551234567:on my way", savedRow("5551234567\non my way").note);
    }

    @Test
    public void q7WifiFormChecksEachFieldAndSavesTheNetwork() {
        CreateQRActivity wifi = form(9);
        set(wifi, R.id.edit1, "WPA");
        set(wifi, R.id.edit2, "Home");
        wifi.findViewById(R.id.generate_qr).performClick();
        // With type and name filled but no password, the save stops on the password field.
        assertEquals("Please Enter Password", String.valueOf(((EditText) wifi.findViewById(R.id.edit3)).getError()));

        set(wifi, R.id.edit3, "abc");
        wifi.findViewById(R.id.generate_qr).performClick();
        // The note ends the password with a single semicolon, and the content is the type and the
        // name.
        assertEquals("WIFI:T:WPA;S:Home;P:abc;", savedRow("WPA\nHome").note);
    }

    @Test
    public void q7WifiSeparatorsInNameAndPasswordAreEscapedAndReadBack() {
        CreateQRActivity wifi = form(9);
        set(wifi, R.id.edit1, "WPA");
        set(wifi, R.id.edit2, "Cafe;1");
        set(wifi, R.id.edit3, "a:b");
        wifi.findViewById(R.id.generate_qr).performClick();
        QrModel saved = savedRow("WPA\nCafe;1");
        // Each ';' in the name and ':' in the password gets a backslash. In the Java literal,
        // "\\;" stands for one backslash followed by ';'.
        assertEquals("WIFI:T:WPA;S:Cafe\\;1;P:a\\:b;", saved.note);
        ScanResultActivity page = page(saved, false);
        assertEquals("Cafe;1", ((EditText) page.findViewById(R.id.edit2)).getText().toString());
        // The result page removes the escapes, so both values read back as typed.
        assertEquals("a:b", ((EditText) page.findViewById(R.id.edit3)).getText().toString());
    }

    @Test
    public void q7CalendarFormEndDateOpensAPickerFromToday() {
        CreateQRActivity calendar = form(8);
        calendar.findViewById(R.id.edit5).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        // The minimum date of the end picker is no more than one minute in the past. That is, the
        // picker starts from the moment the tap was made.
        assertTrue(end.getDatePicker().getMinDate() > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void q7CalendarFormSavesANoonEventAsPm() {
        CreateQRActivity calendar = form(8);
        set(calendar, R.id.edit1, "Lunch");
        set(calendar, R.id.edit4, "05-03-2025 12:00");
        set(calendar, R.id.edit5, "05-03-2025 12:30");
        calendar.findViewById(R.id.generate_qr).performClick();
        // On a 12-hour clock, 12:00 and 12:30 read as PM, not AM.
        assertTrue(savedRow("Lunch\nMar 05, 2025 12:00:00 PM\nMar 05, 2025 12:30:00 PM").note.startsWith("BEGIN:VEVENT\nSUMMARY:Lunch\n"));
    }

    /** The row at the position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // The tall exact height lays out every row of the three-row list.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl);
    }

    @Test
    public void q8MultiSelectShareAndDeleteAndTheFavouritesTab() {
        saved("Text", "first", "first", false);
        saved("Text", "second", "second", false);
        saved("Text", "starred", "starred", true);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        // The adapter is attached and filled after a background read, so the test waits for the
        // count.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        history.findViewById(R.id.btnDelete).performClick();
        // Delete with nothing selected only shows a toast.
        assertEquals(app.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());

        // A long press starts the selection, and a plain tap then adds a second row. The share
        // text shows that rows 1 and 2 hold "second" and "first".
        row(list, 1).performLongClick();
        row(list, 2).performClick();
        history.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Text: second\nText: first\n", share.getStringExtra(Intent.EXTRA_TEXT));
        // Waits until the list shows three rows again before making the next selection.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);

        row(list, 1).performLongClick();
        row(list, 2).performClick();
        history.findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes both selected rows, and the starred row is kept.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> QrTestSupport.find(app, "first").isEmpty() && QrTestSupport.find(app, "second").isEmpty());
        assertTrue(QrTestSupport.find(app, "first").isEmpty());
        assertTrue(QrTestSupport.find(app, "second").isEmpty());
        assertEquals(1, QrTestSupport.find(app, "starred").size());

        // The favourites tab lists only the starred row.
        history.findViewById(R.id.tvFav).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("starred", ((HistoryAdapter) list.getAdapter()).getItem(0).content);
    }

    /** A phone book of one entry. */
    public static final class PhoneBook extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, the projection and the selection, and always returns the same
            // single row. Its columns are a display name and data1.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"display_name", "data1"});
            rows.addRow(new Object[]{"Ada", "5551234567"});
            return rows;
        }

        /**
         * Returning true lets the provider be used once it is registered. The other methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
