// Stand-in for the proxy core's group iterator (libbox; not rebuilt).
package io.nekohasekai.libbox;

import java.util.Iterator;

public final class OutboundGroupIterator {
    private final Iterator<OutboundGroup> items;

    public OutboundGroupIterator(Iterator<OutboundGroup> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public OutboundGroup next() {
        return items.next();
    }
}
