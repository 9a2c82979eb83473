/*
 * Drives the proxy service through its start, restart and stop calls and checks the status stream,
 * the alert toasts and the user's VPN consent. It also sends reports through the service
 * callback's binder to check the order in which the parcel is read. Status events are reduced to
 * their changes, so checks do not depend on how often a state repeats.
 */
import static org.junit.Assert.*;

import android.app.Activity;

import app.bridge.ServiceCallbackBinder;
import app.bridge.ServiceCallbackProxy;

import constant.AlertType;
import constant.ServiceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServiceTest extends AppTest {
    /** The states that the status stream went through, each change once. */
    private static List<Object> states(List<Object> events) {
        // Drops a state that equals the one just before it; for example, Starting, Starting,
        // Started becomes Starting, Started.
        List<Object> states = new ArrayList<>();
        for (Object event : events) {
            Object state = ((Map<?, ?>) event).get("status");
            if (states.isEmpty() || !states.get(states.size() - 1).equals(state)) {
                states.add(state);
            }
        }
        return states;
    }

    @Test
    public void startRestartAndStopProxy() throws Exception {
        List<Object> status = listen("status");
        call("set_config", config(1, 2));
        assertEquals(true, call("startProxy", null));
        // A second start while the proxy is running adds no new states.
        assertEquals(true, call("startProxy", null));
        assertEquals(List.of("Starting", "Started"), states(status));
        assertEquals(true, call("restartProxy", null));
        assertEquals(true, call("stopProxy", null));
        // A restart goes through a full stop and then a full start, followed by the final stop.
        assertEquals(List.of("Starting", "Started", "Stopping", "Stopped", "Starting", "Started", "Stopping", "Stopped"), states(status));
    }

    @Test
    public void startWithoutConfigAlerts() throws Exception {
        call("startProxy", null);
        // Without a saved config, the start is refused with an EmptyConfiguration alert, shown as
        // "type: message".
        assertEquals("EmptyConfiguration: no config saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceStatus.Stopped, activity.serviceStatus.getValue());
    }

    @Test
    public void refusedConsentStartsNoService() throws Exception {
        List<Object> status = listen("status");
        // The pump answers the consent screen with this value, so cancelling it means no service
        // is ever started.
        Start.consent = Activity.RESULT_CANCELED;
        call("set_config", config(1, 2));
        call("startProxy", null);
        assertEquals(List.of(), status);
    }

    @Test
    public void callbackReadsTheParcelInOrder() throws Exception {
        ServiceCallbackProxy callback = new ServiceCallbackProxy();
        // A binder in this process reads each parcel in the order the proxy wrote it, so a
        // mismatch in order would corrupt the values that arrive.
        callback.remote = new ServiceCallbackBinder();
        // Enums cross as their ordinals, and the receiver maps them back.
        callback.reportStatus("bad config", AlertType.StartService.ordinal());
        callback.reportState(ServiceStatus.Started.ordinal());
        callback.reportMessage("a message");
        callback.sendLogs(List.of("a log"));
        assertEquals("StartService: bad config", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceStatus.Started, activity.serviceStatus.getValue());
        // Messages and logs both go to the activity's log list, in the order they were sent.
        assertEquals(List.of("a message", "a log"), activity.logs);
    }
}
