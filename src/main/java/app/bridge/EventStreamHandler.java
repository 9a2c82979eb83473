/*
 * Feeds one event channel from the core. onListen keeps the channel's sink, creates command
 * clients for the stream kind and connects them, and onCancel disconnects and drops them. The
 * clients call back into the listener methods below. Log lines and group lists go straight to
 * sink.a as text. Status, memory and clash mode values are instead written into MainActivity's
 * shared statusEvent map, and MainActivity sends that map. Kind 12 also publishes its sink as
 * MainActivity.statusSink, so sendStatus has a sink only while that stream is listened to.
 */
package app.bridge;

import app.client.CommandClient;
import app.json.JsonName;
import app.outbound.ClientEventKind;
import app.outbound.ClientEventListener;
import app.outbound.OutboundGroupData;
import app.outbound.OutboundGroupItemData;

import com.ewsoft.android.iLeaf.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.nekohasekai.libbox.OutboundGroup;
import io.nekohasekai.libbox.OutboundGroupItem;
import io.nekohasekai.libbox.StatusMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件流处理器：kind 11 日志流，12 状态流，13 分组流。监听时接上核心的命令客户端，取消时断开。
 */
public final class EventStreamHandler implements V1.e_2.StreamHandler, ClientEventListener {
    /**
     * Keys each field by its JsonName value when the annotation is present, else by the Java field
     * name, so onGroups' JSON uses the annotated names.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public final int kind;
    /**
     * Clients opened by the current listen; disconnected and emptied on cancel.
     */
    private final List<CommandClient> clients = new ArrayList<>();
    private V2.g_2 sink;

    public EventStreamHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onListen(Object arguments, V2.g_2 events) {
        sink = events;
        // Any kind other than 11 or 12 falls to the groups branch, so 13 and unknown kinds both
        // stream groups.
        if (kind == 11) {
            clients.add(new CommandClient(this, ClientEventKind.Log));
        } else if (kind == 12) {
            // Set before the clients connect below, so status sends triggered by their first
            // messages already find the sink.
            MainActivity.current.statusSink = events;
            clients.add(new CommandClient(this, ClientEventKind.Status));
            clients.add(new CommandClient(this, ClientEventKind.ClashMode));
        } else {
            clients.add(new CommandClient(this, ClientEventKind.Groups));
        }
        for (CommandClient client : clients) {
            client.connect();
        }
    }

    @Override
    public void onCancel(Object arguments) {
        for (CommandClient client : clients) {
            client.disconnect();
        }
        clients.clear();
        // Only the status stream publishes statusSink, so the other kinds leave it untouched when
        // cancelled.
        if (kind == 12) {
            MainActivity.current.statusSink = null;
        }
        sink = null;
    }

    @Override
    public void onLog(String message) {
        // The line is kept in the activity's log list before it is passed to sink.a.
        MainActivity.current.logs.add(message);
        sink.a(message);
    }

    @Override
    public void onStatus(StatusMessage snapshot) {
        MainActivity activity = MainActivity.current;
        activity.statusEvent.put("memory", snapshot.memory);
        activity.statusEvent.put("goroutines", snapshot.goroutines);
        // One sendStatus per snapshot carries both new values together with whatever other keys
        // the map already holds.
        activity.sendStatus();
    }

    @Override
    public void onClashModes(String current, ArrayList<String> modes) {
        MainActivity.current.statusEvent.put("clashModes", modes);
        // Modes are stored first; updateClashMode then stores the current mode and sends, so a
        // single send carries both.
        updateClashMode(current);
    }

    @Override
    public void updateClashMode(String newMode) {
        MainActivity.current.statusEvent.put("clashMode", newMode);
        MainActivity.current.sendStatus();
    }

    @Override
    public void onGroups(ArrayList<OutboundGroup> groups) {
        ArrayList<OutboundGroupData> data = new ArrayList<>();
        for (OutboundGroup group : groups) {
            ArrayList<OutboundGroupItemData> items = new ArrayList<>();
            for (OutboundGroupItem item : group.getItems()) {
                items.add(new OutboundGroupItemData(item));
            }
            // Each group becomes its tag, type, selected tag and converted items; an empty group
            // list yields the JSON text [].
            data.add(new OutboundGroupData(group.getTag(), group.getType(), group.getSelected(), items));
        }
        sink.a(gson.toJson(data));
    }
}
