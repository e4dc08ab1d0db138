/*
 * Plain record of a count, an id and an offset.
 */
package metadata;

public final class Index2 {
    public int count;
    public int id;
    public long offset;
}
