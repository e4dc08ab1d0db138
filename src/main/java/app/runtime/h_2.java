package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 helper: Kotlin's null checks under the names the merged listeners call, handing on to
 * Intrinsics (f: parameter, e: expression value, c: not null, m: uninitialized lateinit).
 */
public final class h_2 {
    private h_2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
