/*
 * Groups a RenderScript context, a Bitmap, and input and output Allocations as mutable fields with
 * no logic of their own.
 */
package render;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

public final class RsBitmapBuffers {
    public RenderScript renderScript;
    public Bitmap bitmap;
    public Allocation inAllocation;
    public Allocation outAllocation;
}
