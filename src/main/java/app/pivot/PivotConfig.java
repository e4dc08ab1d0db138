/*
 * Holds one pivot setting, an axis and an offset, and applies it to a view's X or Y pivot.
 */
package app.pivot;

import android.view.View;

public final class PivotConfig {

    public int axis;
    public int offset;

    public PivotConfig(int axis, int offset)
    {
        this.axis = axis;
        this.offset = offset;
    }

    /**
     * Axis 0 sets the X pivot, axis 1 the Y pivot. An offset of -2 means the far edge,
     * -1 the center, any other value an absolute position.
     */
    public final void applyPivot(View view)
    {
        // Axis values other than 0 and 1 fall through both cases, and the view is left unchanged.
        switch(axis)
        {
            case 0:
                switch(offset)
                {
                    case -2:
                        // The pivot is read from the view's current size. Before layout the width
                        // is 0, so the pivot becomes 0. For a 200 px wide view, -2 gives 200.
                        view.setPivotX(view.getWidth());
                        break;
                    case -1:
                        // For a 200 px wide view, -1 gives a pivot of 100.
                        view.setPivotX(0.5F * (float)view.getWidth());
                        break;
                    default:
                        // Any other offset is taken as pixels. For example, 30 puts the pivot 30
                        // px from the left.
                        view.setPivotX(offset);
                        break;
                }
                break;
            case 1:
                switch(offset)
                {
                    case -2:
                        // As on the X axis, this uses the current height, so it needs a laid-out
                        // view. For example, a height of 80 gives 80.
                        view.setPivotY(view.getHeight());
                        break;
                    case -1:
                        view.setPivotY(0.5F * (float)view.getHeight());
                        break;
                    default:
                        view.setPivotY(offset);
                        break;
                }
                break;
        }
    }
}
