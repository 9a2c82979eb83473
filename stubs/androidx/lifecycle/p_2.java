// Stand-in for the activity's lifecycle scope, renamed in the app: its blocks run on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class p_2 implements A3.w_2 {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public Executor a() {
        return main::post;
    }
}
