/*
 * Settings record with defaults set at construction, including interval 8, start and end at -1 and
 * the default TimeZone.
 */
package metadata;

import java.util.TimeZone;

public final class Settings2 implements Cloneable {
    public int interval = 8;
    public String label;
    public int limit;
    public int level;
    public boolean primary = false;
    public boolean enabled = true;
    public boolean visible = true;
    public int start = -1;
    public int end = -1;
    public TimeZone timeZone = TimeZone.getDefault();

    /**
     * Shallow copy, so clones share one TimeZone instance.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
