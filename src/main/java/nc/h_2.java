package nc;

/** The R8 null-check helper app.runtime.h_2 under the other name the QR dispatcher calls. */
public final class h_2 {
    private h_2() {
    }

    public static void f(Object value, String name) {
        app.runtime.h_2.f(value, name);
    }

    public static void e(Object value, String expression) {
        app.runtime.h_2.e(value, expression);
    }
}
