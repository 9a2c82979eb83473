// Stand-in for Kotlin's function of two arguments, renamed in the app.
package r3;

public interface p_2 {
    Object d(Object first, Object second);
}
