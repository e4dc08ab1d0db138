// Stand-in for the wheel picker library's WheelView (com.scanner.pickerlibrary, not served): a
// text view showing the item at the current position of a list of numbers.
package com.scanner.pickerlibrary;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private final List<String> items = new ArrayList<>();
    private int currentPosition;

    public WheelView(Context context, int first, int last) {
        super(context);
        for (int i = first; i <= last; i++) items.add(String.valueOf(i));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
        setText(items.get(currentPosition));
    }

    public String getItem(Integer position) {
        return position == null ? null : items.get(position);
    }
}
