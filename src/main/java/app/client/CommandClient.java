package app.client;

import app.outbound.ClientEventKind;
import app.outbound.CommandHandler;

import io.nekohasekai.libbox.Libbox;

/**
 * 核心的命令客户端：按 kind 接收事件，经 CommandHandler 交给 listener。
 */
public final class CommandClient {
    public final Object listener;
    public final ClientEventKind kind;
    private final CommandHandler handler = new CommandHandler(this);

    public CommandClient(Object listener, ClientEventKind kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void connect() {
        // The kind's ordinal is the core's command code.
        Libbox.connect(handler, kind.ordinal());
    }

    public void disconnect() {
        Libbox.disconnect(handler);
    }
}
