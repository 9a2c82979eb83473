// Stand-in for the proxy core's group member (libbox; not rebuilt): its URL test delay is 0 when none.
package io.nekohasekai.libbox;

public final class OutboundGroupItem {
    private final String tag;
    private final String type;
    private final int delay;

    public OutboundGroupItem(String tag, String type, int delay) {
        this.tag = tag;
        this.type = type;
        this.delay = delay;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public int getURLTestDelay() {
        return delay;
    }
}
