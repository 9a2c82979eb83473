/*
 * Receives forwarded client events: the available modes and mode changes, status snapshots,
 * outbound group lists and log messages.
 */
package app.outbound;

import io.nekohasekai.libbox.OutboundGroup;
import io.nekohasekai.libbox.StatusMessage;

import java.util.ArrayList;

public interface ClientEventListener {
    void onClashModes(String current, ArrayList<String> modes);

    void onStatus(StatusMessage snapshot);

    void onGroups(ArrayList<OutboundGroup> groups);

    void onLog(String message);

    void updateClashMode(String newMode);
}
