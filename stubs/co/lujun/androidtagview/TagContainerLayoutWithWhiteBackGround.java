// Stand-in for the white-backed variant of co.lujun:androidtagview's TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class TagContainerLayoutWithWhiteBackGround extends TagContainerLayout {
    public TagContainerLayoutWithWhiteBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }
}
