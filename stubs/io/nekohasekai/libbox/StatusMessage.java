// Stand-in for the proxy core's status snapshot (libbox; not rebuilt).
package io.nekohasekai.libbox;

public final class StatusMessage {
    public final long memory;
    public final int goroutines;

    public StatusMessage(long memory, int goroutines) {
        this.memory = memory;
        this.goroutines = goroutines;
    }
}
