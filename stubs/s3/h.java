// Stand-in for Kotlin's Intrinsics, renamed in the app: e checks a parameter for null, a compares.
package s3;

import java.util.Objects;

public final class h {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
