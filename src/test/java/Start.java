import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ewsoft.android.iLeaf.MainActivity;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * {@code mvn -q test -Dtest=Start -Dcalls=FILE}: plays the Dart side (sends each line of FILE over
 * the method channel, prints replies and stream events) and starts the services the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The user's answer to the VPN consent screen. */
    static int consent = Activity.RESULT_OK;

    /** The Dart side's reply: the value, "error ..." or "not implemented". */
    static final class Reply implements F2.c_2 {
        volatile Object value;
        volatile boolean done;

        @Override
        public void c(Object value) {
            this.value = value;
            done = true;
        }

        @Override
        public void a(String code, String message, Object details) {
            c("error " + code + ": " + message);
        }

        @Override
        public void b() {
            c("not implemented");
        }
    }

    /** Starts the launcher activity that the manifest names. */
    static MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper and starts the services asked for, until done holds or the time is up. */
    static void pump(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult asked = shadowOf(MainActivity.current).getNextStartedActivityForResult();
            if (asked != null) {
                shadowOf(MainActivity.current).receiveResult(asked.intent, consent, null);
            }
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            Thread.sleep(5);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Sends a method call as the Dart side and waits for its reply and then its events. */
    static Object call(MainActivity activity, String method, Object argument) throws Exception {
        Reply reply = new Reply();
        activity.engine.call("com.ewsoft.ios.iLeaf/method", method, argument, reply);
        pump(() -> reply.done, 10_000);
        pump(() -> false, 200);
        return reply.done ? reply.value : "no reply";
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = launch();
        for (String name : new String[] {"logs", "status", "groups"}) {
            activity.engine.listen("com.ewsoft.ios.iLeaf/service." + name, event -> System.out.println("  event service." + name + ": " + event));
        }
        String toast = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.trim().split(" ", 2);
            Object argument = parts.length > 1 ? new Gson().fromJson(parts[1], Object.class) : null;
            System.out.println(parts[0] + " -> " + call(activity, parts[0], argument));
            if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("  toast: " + toast);
            }
        }
    }
}
