// Stand-in for Flutter's event channel, renamed in the app: e0 sets its stream handler.
package V1;

public final class e_2 {
    public interface StreamHandler {
        void onListen(Object arguments, V2.g_2 events);

        void onCancel(Object arguments);
    }

    private final V2.f messenger;
    private final String name;

    public e_2(V2.f messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void e0(StreamHandler handler) {
        messenger.set(name, handler);
    }
}
