/*
 * Plain document record; frameOffset starts at -1. clone() is Object's shallow copy, so clones
 * share header, index, record and the other referenced objects.
 */
package metadata;

import java.util.List;

import cache.AdCache;

public final class Document implements Cloneable {
    public long frameOffset = -1;
    public FrameInfo header;
    public Index2 index;
    public AdCache info;
    public boolean io;
    public boolean lock;
    public List record;
    public String tag;
    public Timing timing;
    public String title;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
