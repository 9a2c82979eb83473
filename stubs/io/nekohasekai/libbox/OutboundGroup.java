// Stand-in for the proxy core's outbound group (libbox; not rebuilt).
package io.nekohasekai.libbox;

import java.util.List;

public final class OutboundGroup {
    private final String tag;
    private final String type;
    private final String selected;
    private final List<OutboundGroupItem> items;

    public OutboundGroup(String tag, String type, String selected, List<OutboundGroupItem> items) {
        this.tag = tag;
        this.type = type;
        this.selected = selected;
        this.items = items;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * The libbox class hands its members back as an iterator, while this stub returns a plain
     * List.
     */
    public List<OutboundGroupItem> getItems() {
        return items;
    }
}
