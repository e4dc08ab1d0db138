/*
 * Plain record of session fields with public access. beginTime and endTime start at 0 and index
 * starts at -1, while marker and records stay null until assigned.
 */
package metadata;

import java.util.ArrayList;

public final class Session2 {
    public long beginTime = 0;
    public int bitDepth;
    public int bitstream;
    public int blockCount;
    public Attachment context;
    public int event;
    public long duration;
    public long endTime = 0;
    public int frameCount;
    public int index = -1;
    public byte[] payload;
    public boolean ready;
    public int status;
    public int type;
    public int flags;
    public long size;
    public byte[] header;
    public String name;
    public boolean enabled;
    public boolean finished;
    public Marker marker;
    public ArrayList records;
}
