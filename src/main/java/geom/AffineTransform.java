/*
 * Represents a 2D affine transform as a 2x3 matrix of doubles: the top row is scaleX, shearX,
 * translateX and the bottom row is shearY, scaleY, translateY. A point (x, y) maps to (scaleX·x +
 * shearX·y + translateX, shearY·x + scaleY·y + translateY). Constructors and multiply set the six
 * entries, transform applies them to Point2D values, and getType sorts the matrix into bit flags.
 * The transient typeCache lets getType skip that work, so code that changes the matrix has to
 * reset it to -1, as multiply does.
 */
package geom;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.itextpdf.awt.geom.misc.HashCode;

public final class AffineTransform implements Cloneable, Serializable {
    private static final long serialVersionUID = 1330973210523860834L;
    // Cached result of getType(); -1 means not known
    public transient int typeCache;
    /**
     * Matrix entries. The six-value constructor and toString list them in different orders, so
     * check which order a caller uses.
     */
    public double scaleY;
    public double scaleX;
    public double translateY;
    public double translateX;
    public double shearX;
    public double shearY;

    /**
     * Starts as the identity, and typeCache 0 is the value getType returns for identity.
     */
    public AffineTransform() {
        super();
        scaleX = scaleY = 1.0;
        typeCache = 0;
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // typeCache is transient and would read back as 0, which getType would report as identity
        // for any matrix, so -1 forces it to reclassify.
        typeCache = -1;
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
    }

    /**
     * Replaces this matrix with this × Tx, so the result applies Tx first and then the old
     * transform. For example, with this = scale 2 and Tx = translate (3, 0), the new translateX is
     * 6. All six products go into a temporary before any field is overwritten, because each
     * product reads old values.
     */
    public final void multiply(AffineTransform Tx) {
        AffineTransform Tx3 = new AffineTransform(
                Tx.scaleX * scaleX + Tx.shearY * shearX,        /* m00 */
                Tx.scaleX * shearY + Tx.shearY * scaleY,        /* m10 */
                Tx.shearX * scaleX + Tx.scaleY * shearX,        /* m01 */
                Tx.shearX * shearY + Tx.scaleY * scaleY,        /* m11 */
                Tx.translateX * scaleX + Tx.translateY * shearX + translateX,    /* m02 */
                Tx.translateX * shearY + Tx.translateY * scaleY + translateY);    /* m12 */
        scaleX = Tx3.scaleX;
        shearY = Tx3.shearY;
        shearX = Tx3.shearX;
        scaleY = Tx3.scaleY;
        translateX = Tx3.translateX;
        translateY = Tx3.translateY;
        typeCache = -1;
    }

    /**
     * Returns typeCache unless it is -1; otherwise the type is recomputed on every call, since the
     * result is not stored back. Example: scale 2 in both axes with no translation keeps type 0
     * (not identity), has a positive determinant of 4, and has equal squared column lengths of 4,
     * which sets 2; its shear entries are zero, so the result is 2. A quarter turn with scaleX =
     * scaleY = 0 gives 8.
     */
    public final int getType() {
        if (typeCache != -1) {
            return typeCache;
        }

        double m00 = scaleX;
        double m01 = shearX;
        double m10 = shearY;
        double m11 = scaleY;

        // Columns not orthogonal: general transform
        if (m10 * m11 + m00 * m01 != 0.0) {
            return 32;
        }

        int type;
        // An identity matrix with zero translation returns 0 at once; otherwise bit 1 records a
        // nonzero translation.
        if (translateX == 0.0 && translateY == 0.0) {
            if (m00 == 1.0 && m11 == 1.0 && m01 == 0.0 && m10 == 0.0) {
                return 0;
            }
            type = 0;
        } else {
            type = 1;
        }

        // A negative determinant, meaning the transform reverses orientation, sets 0x40.
        if (m00 * m11 - m01 * m10 < 0.0)
            type |= 0x40;

        // Squared lengths of the two columns: different lengths set 4, equal lengths other than 1
        // set 2, and unit lengths set neither.
        double M0 = m10 * m10 + m00 * m00;
        double M1 = m11 * m11 + m01 * m01;

        if (M0 != M1)
            type |= 4;
        else if (M0 != 1.0)
            type |= 2;

        // Bit 8 is set when both diagonal entries are zero, or when there is no shear and a
        // diagonal entry is negative; otherwise any nonzero shear entry sets 0x10.
        if ((m00 == 0.0 && m11 == 0.0) || ((m10 == 0.0 && m01 == 0.0) && (m00 < 0.0 || m11 < 0.0)))
            type |= 8;
        else if (m01 != 0.0 || m10 != 0.0)
            type |= 0x10;

        return type;
    }

    /**
     * Maps exactly four points whatever the array lengths, so both arrays need at least four
     * slots. Each source is read before its destination is written, so src and dst may be the same
     * array. A null destination slot gets a new Double point when the source is Double, and a
     * Float point otherwise.
     */
    public final void transform(Point2D[] src, Point2D[] dst) {
        int srcIndex = 0;
        int dstIndex = 0;
        for (int i = 4; --i >= 0; ) {
            Point2D src1 = src[srcIndex++];
            double x = src1.getX();
            double y = src1.getY();
            Point2D dst1 = dst[dstIndex];
            if (dst1 == null) {
                if (src1 instanceof Point2D.Double)
                    dst1 = new Point2D.Double();
                else
                    dst1 = new Point2D.Float();
            }
            dst1.setLocation(x * scaleX + y * shearX + translateX, x * shearY + y * scaleY + translateY);
            dst[dstIndex++] = dst1;
        }
    }

    /**
     * Shallow copy that includes typeCache. The InternalError branch is not reached, because the
     * class implements Cloneable.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Compares the six entries with == and ignores typeCache, so a NaN entry makes two distinct
     * objects unequal.
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof AffineTransform) {
            AffineTransform other = (AffineTransform) o;
            return (scaleX == other.scaleX && shearX == other.shearX && translateX == other.translateX &&
                    shearY == other.shearY && scaleY == other.scaleY && translateY == other.translateY);
        }
        return false;
    }


    public final int hashCode() {
        HashCode acc = new HashCode();
        acc.append(scaleX);
        acc.append(shearX);
        acc.append(translateX);
        acc.append(shearY);
        acc.append(scaleY);
        acc.append(translateY);
        return acc.hashCode();
    }

    public final String toString() {
        return AffineTransform.class.getName() +
                "[[" + scaleX + ", " + shearX + ", " + translateX + "], [" +
                shearY + ", " + scaleY + ", " + translateY + "]]";
    }

    /**
     * Copies the cached type along with the matrix, so a copy of an already classified transform
     * needs no recomputation.
     */
    public AffineTransform(AffineTransform t) {
        typeCache = t.typeCache;
        scaleX = t.scaleX;
        shearY = t.shearY;
        shearX = t.shearX;
        scaleY = t.scaleY;
        translateX = t.translateX;
        translateY = t.translateY;
    }

    /**
     * Takes entries in column order (scaleX, shearY, then shearX, scaleY, then translation), which
     * multiply relies on. The type starts unknown.
     */
    public AffineTransform(double scaleX, double shearY,
                           double shearX, double scaleY,
                           double translateX, double translateY) {
        typeCache = -1;
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.shearX = shearX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Builds a pure translation by (tx, ty) with an identity linear part.
     */
    public AffineTransform(float tx, float ty) {
        typeCache = -1;
        scaleX = scaleY = 1.0f;
        shearY = shearX = 0.0f;
        translateX = tx;
        translateY = ty;
    }
}
