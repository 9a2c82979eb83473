/*
 * Base for Robolectric tests that act as the Dart side. Each test gets a MainActivity from
 * Start.launch, listens to service channels and calls methods through Start.call. After each test
 * a Started proxy is stopped, every listened stream is cancelled on the engine, and Start.consent
 * is reset to RESULT_OK for the next test.
 */
import android.app.Activity;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity as Start does; the tests talk to it as the Dart side. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;
    /**
     * Channel names listened to during this test, cancelled in close.
     */
    private final List<String> streams = new ArrayList<>();

    @Before
    public void launch() throws Exception {
        activity = Start.launch();
    }

    @After
    public void close() throws Exception {
        if (activity.serviceStatus.getValue() == ServiceStatus.Started) {
            call("stopProxy", null);
        }
        streams.forEach(activity.engine::cancel);
        Start.consent = Activity.RESULT_OK;
    }

    List<Object> listen(String name) {
        // Copy-on-write so a test can read the list while engine callbacks append to it; Map
        // events are stored as HashMap copies.
        List<Object> events = new CopyOnWriteArrayList<>();
        streams.add("com.ewsoft.ios.iLeaf/service." + name);
        activity.engine.listen("com.ewsoft.ios.iLeaf/service." + name, event -> events.add(event instanceof Map ? new HashMap<>((Map<?, ?>) event) : event));
        return events;
    }

    Object call(String method, Object argument) throws Exception {
        return Start.call(activity, method, argument);
    }

    /** A selector "proxy" over "a" (127.0.0.1:portA) and "b" (127.0.0.1:portB). */
    static String config(int portA, int portB) {
        // For example config(1080, 1081) gives a server_port 1080 and b server_port 1081.
        return "{\"outbounds\":[{\"type\":\"selector\",\"tag\":\"proxy\",\"outbounds\":[\"a\",\"b\"]},"
                + "{\"type\":\"socks\",\"tag\":\"a\",\"server\":\"127.0.0.1\",\"server_port\":" + portA + "},"
                + "{\"type\":\"socks\",\"tag\":\"b\",\"server\":\"127.0.0.1\",\"server_port\":" + portB + "}]}";
    }
}
