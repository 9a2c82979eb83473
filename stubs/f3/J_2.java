// Stand-in for the WebView plugin's answer from the Dart side: b the value, c the error, d_2 failed.
package f3;

public final class J_2 {
    public final Object b;
    public final Throwable c;
    public final boolean d_2;

    public J_2(Object value, Throwable error) {
        this.b = value;
        this.c = error;
        this.d_2 = error != null;
    }
}
