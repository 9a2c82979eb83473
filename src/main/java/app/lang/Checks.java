/*
 * Wraps Kotlin's null and equality intrinsics. checkExpressionNotNull throws NullPointerException
 * whose message is the expression followed by must not be null, for example x must not be null.
 */
package app.lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin 的空值与相等检查。
 */
public final class Checks {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
