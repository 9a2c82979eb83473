// Stand-in for Flutter's plugin binding, renamed in the app: m is the engine's messenger; the static
// m logs an error.
package r1;

import android.util.Log;

public final class n_2 {
    public final Object m;

    public n_2(V2.f messenger) {
        this.m = messenger;
    }

    public static void m(Throwable error) {
        Log.e("FlutterPlugin", "call failed", error);
    }
}
