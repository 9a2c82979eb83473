// Stand-in for the activity's lifecycle scope, renamed in the app: its blocks run on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;

public final class p_2 implements CoroutineScope {
    private final CoroutineContext main = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public CoroutineContext getCoroutineContext() {
        return main;
    }
}
