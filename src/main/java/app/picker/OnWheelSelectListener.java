/*
 * Callback given the WheelView and the index it reports as selected.
 */
package app.picker;

import com.scanner.pickerlibrary.WheelView;

public interface OnWheelSelectListener {

    void onItemSelected(WheelView wheelView, int index);
}
