/*
 * Checks that the core's log lines, outbound groups and command-client callbacks reach the app's
 * event streams, driving everything through the method channel. Each test collects a stream with
 * listen, makes calls, then reads the newest event it collected. With the stubbed core, the delay
 * reported for a member depends only on whether a TCP connection to its port succeeds.
 */
import static org.junit.Assert.*;

import app.client.CommandClient;
import app.outbound.ClientEventKind;
import app.outbound.ClientEventListener;
import app.outbound.CommandHandler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.nekohasekai.libbox.OutboundGroupIterator;
import io.nekohasekai.libbox.StringIterator;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CoreEventsTest extends AppTest {
    /**
     * Takes the newest groups event, parses it as a JSON array and returns its first group, which
     * these tests treat as the selector tagged proxy.
     */
    private static JsonObject proxyGroup(List<Object> groups) {
        return JsonParser.parseString((String) groups.get(groups.size() - 1)).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void logStreamCarriesTheCoreLines() throws Exception {
        List<Object> logs = listen("logs");
        call("set_up", null);
        // The first log line comes from the core's setup, which logs "set up in" and the working
        // path.
        assertTrue(((String) logs.get(0)).startsWith("set up in"));
        // The activity keeps exactly the lines it streamed, in the same order.
        assertEquals(logs, activity.logs);
        assertEquals(true, call("clear_logs", null));
        assertTrue(activity.logs.isEmpty());
    }

    @Test
    public void groupsFollowSelectionAndUrlTest() throws Exception {
        // A loopback socket with a backlog of 1 accepts the URL test's connection; the second port
        // is bound and then freed, so connecting to it is expected to fail.
        try (ServerSocket listening = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            ServerSocket closed = new ServerSocket(0);
            closed.close();
            List<Object> groups = listen("groups");
            call("set_config", config(listening.getLocalPort(), closed.getLocalPort()));
            call("startProxy", null);
            // With no default tag, the core starts a selector on its first member.
            assertEquals("a", proxyGroup(groups).get("selected").getAsString());
            assertEquals(true, call("select_outbound", java.util.Map.of("groupTag", "proxy", "outboundTag", "b")));
            assertEquals("b", proxyGroup(groups).get("selected").getAsString());
            // c is not a member, so the core logs the refusal and the selection stays b.
            call("select_outbound", java.util.Map.of("groupTag", "proxy", "outboundTag", "c"));
            assertEquals("b", proxyGroup(groups).get("selected").getAsString());
            assertEquals(true, call("url_test", "proxy"));
            JsonArray items = proxyGroup(groups).getAsJsonArray("items");
            // A reachable member's delay is at least 1 ms, because the core clamps the measured
            // time with Math.max(1, ...).
            assertTrue(items.get(0).getAsJsonObject().get("url-test-delay").getAsInt() > 0);
            // A failed connection removes the member's delay, so it is reported as 0.
            assertEquals(0, items.get(1).getAsJsonObject().get("url-test-delay").getAsInt());
        }
    }

    @Test
    public void commandHandlerDropsNullsAndPassesEmptyLists() {
        List<String> heard = new ArrayList<>();
        // The proxy listener records each callback as its name followed by its arguments, so a
        // call that is dropped leaves no entry.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ClientEventListener.class},
                (proxy, method, args) -> heard.add(method.getName() + Arrays.toString(args)));
        CommandHandler handler = new CommandHandler(new CommandClient(listener, ClientEventKind.Log));
        handler.writeLog(null);
        handler.writeStatus(null);
        handler.writeGroups(null);
        // An empty iterator still reaches the listener as onGroups with an empty list, even though
        // the client was built for the Log kind.
        handler.writeGroups(new OutboundGroupIterator(Collections.emptyIterator()));
        handler.initializeClashMode(new StringIterator(Collections.emptyIterator()), "Rule");
        assertEquals(List.of("onGroups[[]]", "onClashModes[Rule, []]"), heard);
    }
}
