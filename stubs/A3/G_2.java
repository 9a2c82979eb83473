// Stand-in for Kotlin's background dispatcher, renamed in the app.
package A3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class G_2 implements Executor {
    public static final G_2 c = new G_2();
    private final Executor pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
