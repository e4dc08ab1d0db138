/*
 * A piece of text tagged with an integer type, plus a selection flag and an index.
 */
package app.segments;

public final class Segment {

    public String text;
    public int type;
    public boolean selected;
    /**
     * The constructor sets neither selected nor index, so they start as false and 0.
     */
    public int index;

    public Segment(String text, int type)
    {
        this.text = text;
        this.type = type;
    }

    @Override
    public final String toString()
    {
        // Every type, listed or not, returns the text unchanged.
        switch(type)
        {
            default:
            case 1:
            case 2:
            case 3:
            case 4: return text;
            case 5:
            case 6: return text;
        }
    }
}
