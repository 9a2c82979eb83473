// Stand-in for the AndroidX helper, renamed in the app, that starts a foreground service.
package R1;

import android.content.Context;
import android.content.Intent;

public final class a_2 {
    public static void B0(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
