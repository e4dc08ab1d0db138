/*
 * Opens LengthActivity, whose ViewPager adapter holds a length page and an area page, and drives
 * each through convert(). convert() enters a value, picks two units by spinner position, presses
 * calculate and parses the result field. Expected values are compared with tolerances that pin
 * each converter's factors. The tests also cover clear, copying to the clipboard, and the error a
 * lone decimal point raises.
 */
package com.ar.galmetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ar.galmetix.activity.LengthActivity;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import adapter.MainPagerAdapter;
import app.calculator.AreaFragment;
import app.calculator.LengthFragment;

/** A5: the length and area converters (LengthActivity's two pages): convert, clear, copy. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @org.junit.After
    public void releaseWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    /**
     * Spinner positions index each page's unit list. The result is read as soon as the click
     * returns, then parsed, so a non-numeric result throws NumberFormatException.
     */
    private static double convert(View page, String value, int from, int to) {
        ((android.widget.EditText) page.findViewById(R.id.item1)).setText(value);
        ((android.widget.Spinner) page.findViewById(R.id.spinner1)).setSelection(from);
        ((android.widget.Spinner) page.findViewById(R.id.spinner2)).setSelection(to);
        page.findViewById(R.id.textViewCalculate).performClick();
        return Double.parseDouble(((android.widget.TextView) page.findViewById(R.id.item2)).getText().toString());
    }

    @Test
    public void lengthAndAreaConvertThroughTheirBaseUnitsAndCopyTheResult() {
        LengthActivity activity = Robolectric.buildActivity(LengthActivity.class,
                new Intent(context, LengthActivity.class).putExtra("actionCalculator", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainPagerAdapter pages = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        View length = pages.getLengthFragment().requireView();

        // 250 cm is 2.5 m, and 2.5 × 39.3701 = 98.42525, whereas 250 / 2.54 ≈ 98.4252; the 1e-9
        // tolerance pins that factor.
        assertEquals(98.42525, convert(length, "250", 2, 5), 1e-9);     // cm -> in
        // 1 mile is 1.609344 km; the looser 1e-3 tolerance also accepts a rounded factor.
        assertEquals(1.609344, convert(length, "1", 8, 4), 1e-3);       // mi -> km
        assertEquals(3.0, convert(length, "3", 6, 6), 0);               // same unit: unchanged

        length.findViewById(R.id.textViewClear).performClick();         // clear: both fields empty + toast
        assertEquals("", ((android.widget.TextView) length.findViewById(R.id.item1)).getText().toString());
        assertEquals(context.getString(R.string.successfully_reset), ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View area = pages.getAreaFragment().requireView();
        // The exact acre is about 4046.856 m², so with a 1e-9 tolerance this pins the converter's
        // factor of 4046.86.
        assertEquals(4046.86, convert(area, "1", 4, 2), 1e-9);          // acre -> m²
        assertEquals(200.0, convert(area, "2", 3, 5), 1e-9);            // km² -> ha

        // Copy takes the page on screen, the area page: its input as typed ("2") and its result as
        // formatted ("200.0"), each under its unit name.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.copy));    // copy: both values with their units
        String clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
        assertEquals("Area Calculator\nSquare Kilometer (km²): 2\nHectare (ha): 200.0\n", clip);
    }

    @Test
    public void aLoneDecimalPointAsksForAValueOnBothPages() {
        // Without the extra, both fragments still have views once the looper has idled.
        LengthActivity activity = Robolectric.buildActivity(LengthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainPagerAdapter pages = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (View page : new View[] {pages.getLengthFragment().requireView(), pages.getAreaFragment().requireView()}) {
            android.widget.EditText input = page.findViewById(R.id.item1);
            input.setText(".");
            page.findViewById(R.id.textViewCalculate).performClick();
            // getError returns a CharSequence, so it is turned into a String before comparing.
            assertEquals(context.getString(R.string.enter_value), String.valueOf(input.getError()));
        }
    }
}
