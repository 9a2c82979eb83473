// Stand-in for Kotlin's Unit, renamed in the app.
package h3;

public final class g_2 {
    public static final g_2 a = new g_2();
}
