/*
 * An ordered list of Segment objects that joins them into one string.
 */
package app.segments;

import java.util.ArrayList;

public final class SegmentList {

    /**
     * The 5 is only an initial capacity, not a limit on the size.
     */
    public ArrayList segments = new ArrayList(5);

    public SegmentList()
    {
    }

    public final void add(Segment segment)
    {
        segments.add(segment);
    }

    public final Segment get(int index)
    {
        return (Segment)segments.get(index);
    }

    @Override
    public final String toString()
    {
        // The segment at index 0 is skipped, so a list of zero or one segments gives an empty
        // string.
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 1; i < segments.size(); i++)
        {
            stringbuffer.append(get(i));
            if(i < segments.size() - 1)
            {
                // A '/' goes before the next segment only when its type is 1 or 2. For example,
                // segments a(1), b(3), c(1), d(4) give "b/cd".
                int j = get(i + 1).type;
                if(j == 1 || j == 2)
                    stringbuffer.append('/');
            }
        }

        return stringbuffer.toString();
    }
}
