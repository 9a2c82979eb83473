// Stand-in for Kotlin's launch, renamed in the app: runs the block on the dispatcher given, or on
// the scope's own when it is null.
package A3;

public final class y_2 {
    public static void l(w_2 scope, G_2 dispatcher, r3.p_2 block, int flags) {
        (dispatcher != null ? dispatcher : scope.a()).execute(() -> block.d(scope, null));
    }
}
