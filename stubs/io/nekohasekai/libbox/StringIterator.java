// Stand-in for the proxy core's string iterator (libbox; not rebuilt).
package io.nekohasekai.libbox;

import java.util.Iterator;

public final class StringIterator {
    private final Iterator<String> items;

    public StringIterator(Iterator<String> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public String next() {
        return items.next();
    }
}
