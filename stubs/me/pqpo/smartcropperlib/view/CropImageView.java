// Stand-in for SmartCropper's CropImageView (JitPack-only, native edge detection): an ImageView
// that shows the image with four corner points, lets the user drag them, and crops the image to
// the quadrilateral they enclose, straightened into a rectangle.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap source;
    private Point[] cropPoints;
    private int dragged = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(0, 200, 255));
        linePaint.setStrokeWidth(4f);
    }

    /** Shows the image with its corners as the crop points; null clears it. */
    public void setImageToCrop(Bitmap bitmap) {
        // Unlike SmartCropper's setImageToCrop, which runs its edge detector to place the crop
        // points, this stub detects nothing and leaves the image's four corners as the crop
        // points.
        setImageBitmap(bitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        source = bitmap;
        cropPoints = bitmap == null ? null : new Point[]{new Point(0, 0), new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
        invalidate();
    }

    /** Top-left, top-right, bottom-right, bottom-left, in image pixels. */
    public void setCropPoints(Point[] points) {
        cropPoints = points;
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** The part of the image inside the crop points, mapped onto an upright rectangle. */
    public Bitmap crop() {
        if (source == null || cropPoints == null) {
            return null;
        }
        Point[] p = cropPoints;
        int width = (int) Math.max(distance(p[0], p[1]), distance(p[3], p[2]));
        int height = (int) Math.max(distance(p[0], p[3]), distance(p[1], p[2]));
        if (width <= 0 || height <= 0) {
            return null;
        }
        float[] from = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || cropPoints == null) {
            return;
        }
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            float x = pts[2 * i] + getPaddingLeft(), y = pts[2 * i + 1] + getPaddingTop();
            int j = (i + 1) % 4;
            canvas.drawLine(x, y, pts[2 * j] + getPaddingLeft(), pts[2 * j + 1] + getPaddingTop(), linePaint);
            canvas.drawCircle(x, y, 16f, linePaint);
        }
    }

    /** Drags the corner nearest the touch; points stay inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] touch = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(touch);
        int x = Math.max(0, Math.min(source.getWidth(), (int) touch[0]));
        int y = Math.max(0, Math.min(source.getHeight(), (int) touch[1]));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            double best = Double.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                double d = Math.hypot(cropPoints[i].x - x, cropPoints[i].y - y);
                if (d < best) {
                    best = d;
                    dragged = i;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            cropPoints[dragged].set(x, y);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dragged = -1;
        }
        return true;
    }
}
