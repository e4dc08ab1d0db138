/*
 * A single-method callback that takes one value and may throw any Throwable, checked exceptions
 * included.
 */
package app.util;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T t) throws Throwable;
}
