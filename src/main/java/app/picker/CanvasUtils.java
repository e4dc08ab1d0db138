package app.picker;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Utility methods for {@link Canvas}.
 */
public final class CanvasUtils {

    /**
     * Removes rect from the clip region; Canvas.clipOutRect needs API level 26 or newer.
     */
    public static void clipOut(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }
}
