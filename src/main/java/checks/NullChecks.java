/*
 * Static adapters that pass each check straight to Kotlin's Intrinsics.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that compiled Kotlin code makes, handed on to Kotlin's own.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        // The arguments are swapped because Intrinsics takes the value first and the name second;
        // checkExpression does the same.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null, otherwise the result of first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String name) {
        // Always throws and never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
