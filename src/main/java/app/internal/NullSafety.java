package app.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks Kotlin makes, under the names this code calls them by: each hands on to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class NullSafety {
    private NullSafety() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
