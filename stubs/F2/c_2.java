// Stand-in for Flutter's method reply, renamed in the app: c success, a error, b not implemented.
package F2;

public interface c_2 {
    void c(Object value);

    void a(String code, String message, Object details);

    void b();
}
