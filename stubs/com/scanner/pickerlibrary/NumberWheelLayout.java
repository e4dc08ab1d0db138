// Stand-in for the wheel picker library's NumberWheelLayout (com.scanner.pickerlibrary, not
// served): holds one WheelView over the numbers 0 to 30, so a position is also its number. A tap
// turns the wheel one number on (after 30, back to 0).
package com.scanner.pickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NumberWheelLayout extends LinearLayout {
    private final WheelView wheelView;

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context, 0, 30);
        wheelView.setCurrentPosition(0);
        addView(wheelView);
        setOnClickListener(v -> wheelView.setCurrentPosition((wheelView.getCurrentPosition() + 1) % 31));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setDefaultItemPosition(int position) {
        wheelView.setCurrentPosition(position);
    }
}
