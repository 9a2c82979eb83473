// Stand-in for Kotlin's coroutine scope, renamed in the app: a scope names where its blocks run.
package A3;

import java.util.concurrent.Executor;

public interface w_2 {
    Executor a();
}
