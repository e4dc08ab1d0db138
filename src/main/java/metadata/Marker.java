/*
 * Plain record of four numeric fields, each starting at -1.
 */
package metadata;

public final class Marker {
    public long bottom = -1;
    public long right = -1;
    public int stride = -1;
    public long top = -1;
}
