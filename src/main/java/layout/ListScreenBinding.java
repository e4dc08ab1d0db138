/*
 * Holds a list screen's views: two MaterialButtons, a LinearLayout, a RecyclerView, a TextView and
 * three AppCompatTextView labels. All are assigned once in the constructor without null checks.
 */
package layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding {
    public final MaterialButton firstButton;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton secondButton;
    public final TextView textView;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;

    /**
     * Parameters come in a different order from the field declarations: both buttons first, then
     * the LinearLayout, RecyclerView, TextView and labels 1 to 3. Callers must pass views in this
     * order.
     */
    public ListScreenBinding(
            MaterialButton button,
            MaterialButton button2,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            TextView textView,
            AppCompatTextView label1,
            AppCompatTextView label2,
            AppCompatTextView label3) {

        this.firstButton = button;
        this.secondButton = button2;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
