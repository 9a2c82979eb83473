// Stand-in for Flutter's plugin, renamed in the app: h attaches it to the engine, e detaches it.
package R2;

public interface a_2 {
    void h(r1.n_2 binding);

    void e(r1.n_2 binding);
}
