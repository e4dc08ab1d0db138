/*
 * Plain record of public block fields; only endTime and startOffset get initial values, both 0.
 */
package metadata;

public final class Block {
    public byte[] chunk;
    public int count;
    public long endTime = 0;
    public int flags;
    public int index;
    public long size;
    public long startOffset = 0;
    public int state;
    public int tag;
    public String name;
    public Attachment attachment;
}
