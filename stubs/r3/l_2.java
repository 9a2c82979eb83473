// Stand-in for Kotlin's function of one argument, renamed in the app.
package r3;

public interface l_2 {
    Object f(Object value);
}
