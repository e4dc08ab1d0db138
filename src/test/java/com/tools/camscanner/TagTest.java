/*
 * Seeds table_tag with one '#'-joined tag string for a new document folder, then opens
 * AddTagActivity on that folder path three times. The first check is that the stored string is
 * split into separate tags in tagViewTop. The second is that a tag created through onTagCreated
 * shows in tagViewUser on a fresh screen. The third is that the user tags survive re-creating the
 * activity while the new-tag dialog is open.
 */
package com.tools.camscanner;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import com.tools.camscanner.activity.AddTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import database.TaskExecutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D9: a document's tags are kept '#'-joined in the tag database and come back one by one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagTest {
    @Test
    public void savedTagsComeBackSeparatelyAndNewTagsJoinTheUserTags() throws Exception {
        File folder = DocsTestSupport.document("Tagged", 1);
        ContentValues row = new ContentValues();
        row.put("_path", folder.getPath());
        // Splitting "Note #PPT #" on '#' gives "Note ", "PPT " and a trailing empty piece, which
        // must not come back as a tag.
        row.put("_tag", "Note #PPT #");
        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is replaced
        // instead of the insert failing.
        new TaskExecutor(RuntimeEnvironment.getApplication()).getWritableDatabase().insertWithOnConflict("table_tag", null, row, 5);

        Intent intent = new Intent().putExtra("_path", folder.getPath());
        AddTagActivity activity = Robolectric.buildActivity(AddTagActivity.class, intent).setup().get();
        // The spaces before each '#' stay on the tags, which is why the expected text reads "Note
        // , PPT ".
        assertEquals("[Note , PPT ]", activity.tagViewTop.getTags().toString());

        activity.onTagCreated("Travel");
        // A new instance reads the user tags afresh, so Travel appearing here shows that
        // onTagCreated stored it and did not only add it to the open screen.
        AddTagActivity again = Robolectric.buildActivity(AddTagActivity.class, intent).setup().get();
        assertEquals("[Travel]", again.tagViewUser.getTags().toString());

        // With the new-tag dialog open, the screen can be re-created (a rotation).
        ActivityController<AddTagActivity> rotated = Robolectric.buildActivity(AddTagActivity.class, intent).setup();
        rotated.get().findViewById(R.id.fab_add_tag).performClick();
        // Idling lets the dialog show before the activity is re-created.
        shadowOf(Looper.getMainLooper()).idle();
        rotated.recreate();
        // After re-creation, Travel must still be the only user tag.
        assertEquals("[Travel]", rotated.get().tagViewUser.getTags().toString());
    }
}
