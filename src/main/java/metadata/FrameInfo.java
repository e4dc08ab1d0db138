/*
 * Plain record of frame fields, including a byte array and dimensions.
 */
package metadata;

public final class FrameInfo {
    public long duration;
    public byte[] frame;
    public int frameSize;
    public int has_frame;
    public int height;
    public int stride;
    public long startTime;
    public String name;
}
