/*
 * Holds one eagerly created instance in a public static field that is not final.
 */
package app.holder;

public final class Singleton {
    public static Singleton INSTANCE = new Singleton();
}
