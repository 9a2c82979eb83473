// Stand-in for Kotlin's Result helpers, renamed in the app: n wraps a failure, H throws one.
package M3;

public final class b_2 {
    public final Throwable failure;

    private b_2(Throwable failure) {
        this.failure = failure;
    }

    public static Object n(Throwable failure) {
        return new b_2(failure);
    }

    public static void H(Object result) {
        if (result instanceof b_2) {
            throw new RuntimeException(((b_2) result).failure);
        }
    }
}
