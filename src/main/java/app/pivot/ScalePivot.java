/*
 * Default pivot source: the X and Y pivots both sit at the view's center, with a high value of 0.8
 * and a low value of 0.2.
 */
package app.pivot;

public final class ScalePivot implements PivotSource {

    public PivotConfig pivotX;
    public PivotConfig pivotY;
    public float highValue;
    public float lowValue;

    public ScalePivot()
    {
        pivotX = new PivotConfig(0, -1);
        pivotY = new PivotConfig(1, -1);
        highValue = 0.8F;
        lowValue = 0.2F;
    }
}
