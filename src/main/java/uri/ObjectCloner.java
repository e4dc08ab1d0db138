/*
 * Copies any Cloneable object by calling its public clone() through reflection, turning reflection
 * failures into errors.
 */
package uri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectCloner {

    // Clones through the public clone() method found by reflection
    public static <T> T cloneObject(T t) throws CloneNotSupportedException {
        if (t == null) {
            return null;
        }
        // Objects not marked Cloneable fail at once, without trying clone().
        if (t instanceof Cloneable) {
            Class cls = t.getClass();
            try {
                // getMethod sees only public methods, so a class that keeps Object's protected
                // clone() ends in NoSuchMethodError; Document and Settings2 work because they
                // override clone() as public.
                Method method = cls.getMethod("clone", new Class[0]);
                try {
                    return (T) method.invoke(t, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Exceptions from clone() arrive wrapped. CloneNotSupportedException is
                    // rethrown as is, and anything else becomes an Error that keeps the cause.
                    Throwable cause = e.getCause();
                    if (cause instanceof CloneNotSupportedException) {
                        throw ((CloneNotSupportedException) cause);
                    }
                    throw new Error("Unexpected exception", cause);
                } catch (IllegalAccessException e2) {
                    IllegalAccessError illegalAccessError = new IllegalAccessError(e2.getMessage());
                    throw illegalAccessError;
                }
            } catch (NoSuchMethodException e3) {
                NoSuchMethodError noSuchMethodError = new NoSuchMethodError(e3.getMessage());
                throw noSuchMethodError;
            }
        } else {
            throw new CloneNotSupportedException();
        }
    }
}
