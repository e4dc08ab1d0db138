/*
 * Defines a point read through double accessors, with two concrete forms: Double stores doubles,
 * while Float stores floats that are widened on read and narrowed on write. equals and hashCode
 * use only getX and getY, so a Double and a Float at the same values are equal and hash alike.
 */
package geom;

public abstract class Point2D implements Cloneable {
    public abstract double getX();

    public abstract double getY();

    public abstract void setLocation(double x, double y);

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Compares through the double accessors, so NaN coordinates make a point unequal to any other
     * point object.
     */
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof Point2D) {
            Point2D p2d = (Point2D) obj;
            return getX() == p2d.getX() && getY() == p2d.getY();
        }
        return false;
    }

    /**
     * Folds each coordinate's 64-bit pattern to 32 bits by xoring its high and low halves, then
     * combines the halves hx and hy as 31 × (31 + hx) + hy.
     */
    public final int hashCode() {
        long bitsX = java.lang.Double.doubleToLongBits(getX());
        long bitsY = java.lang.Double.doubleToLongBits(getY());
        return (1 * 31 + (int) (bitsX ^ bitsX >>> 32)) * 31
                + (int) (bitsY ^ bitsY >>> 32);
    }

    /**
     * Has no explicit constructor, so a new instance starts at the origin.
     */
    public static final class Double extends Point2D {
        public double x, y;

        @Override
        public final double getX() {
            return x;
        }

        @Override
        public final double getY() {
            return y;
        }

        @Override
        public final void setLocation(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public final String toString() {
            return Double.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
        }
    }

    public static final class Float extends Point2D {
        public float x, y;

        public Float() {
        }

        @Override
        public final double getX() {
            return (double) x;
        }

        @Override
        public final double getY() {
            return (double) y;
        }

        /**
         * Narrows to float, so precision is lost: 0.1 is stored as the nearest float, and getX
         * then returns about 0.10000000149.
         */
        @Override
        public final void setLocation(double x, double y) {
            this.x = (float) x;
            this.y = (float) y;
        }

        public final String toString() {
            return Float.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
        }

        public Float(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }
    }
}
