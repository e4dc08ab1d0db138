/*
 * Plain record pairing a byte array with an offset and a size.
 */
package metadata;

public final class ChunkData {
    public byte[] data;
    public long offset;
    public int size;
}
