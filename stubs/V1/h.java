// Stand-in for Flutter's method call, renamed in the app: k is the method's name, l its argument.
package V1;

import java.util.Map;

public final class h {
    public final Object k;
    public final Object l;

    public h(String method, Object argument) {
        this.k = method;
        this.l = argument;
    }

    /** One value of a Map argument. */
    public Object a(String key) {
        return ((Map<?, ?>) l).get(key);
    }
}
