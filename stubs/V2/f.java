// Stand-in for the Flutter engine's messenger (a host, not rebuilt): it joins the app's channels to
// the Dart side. No codec: values cross as Java objects.
package V2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class f {
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    /** The Dart side's handler of the calls that the app makes. */
    public m_2 dart;

    public void set(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side calls a method on a method channel. */
    public void call(String channel, String method, Object argument, F2.c_2 reply) {
        m_2 handler = (m_2) handlers.get(channel);
        if (handler == null) {
            reply.b();
        } else {
            handler.c(new V1.h(method, argument), reply);
        }
    }

    /** The Dart side listens to an event channel. */
    public void listen(String channel, g_2 sink) {
        ((V1.e_2.StreamHandler) handlers.get(channel)).onListen(null, sink);
    }

    public void cancel(String channel) {
        ((V1.e_2.StreamHandler) handlers.get(channel)).onCancel(null);
    }

    /** The app calls a method on the Dart side. */
    public void ask(String method, Object argument, F2.c_2 reply) {
        if (dart == null) {
            reply.b();
        } else {
            dart.c(new V1.h(method, argument), reply);
        }
    }
}
