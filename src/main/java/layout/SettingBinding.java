/*
 * Gives the settings screen typed, final references to its root, toolbar, option list, number
 * wheel and banner slot, each set once by the constructor.
 */
package layout;

import android.widget.ListView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.scanner.pickerlibrary.NumberWheelLayout;

/**
 * Final view references of the settings layout, assigned once.
 */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat adsBanner;
    public final ListView listView;
    public final NumberWheelLayout numberPicker;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored as given, in the same order as the fields, and nothing is checked for
     * null.
     */
    public SettingBinding(
            ConstraintLayout root,
            LinearLayoutCompat adsBanner,
            ListView listView,
            NumberWheelLayout numberPicker,
            MaterialToolbar toolbar) {

        this.root = root;
        this.adsBanner = adsBanner;
        this.listView = listView;
        this.numberPicker = numberPicker;
        this.toolbar = toolbar;
    }
}
