// Stand-in for Flutter's method call handler, renamed in the app.
package V2;

public interface m_2 {
    void c(V1.h call, F2.c_2 result);
}
