// Stand-in for Kotlin's global scope, renamed in the app: its blocks run on the background dispatcher.
package A3;

import java.util.concurrent.Executor;

public final class Q_2 implements w_2 {
    public static final Q_2 j = new Q_2();

    @Override
    public Executor a() {
        return G_2.c;
    }
}
