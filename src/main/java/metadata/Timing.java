/*
 * Plain record of delay, interval and offset values plus a format code.
 */
package metadata;

public final class Timing {
    public long delay;
    public int format;
    public long interval;
    public long offset;
}
