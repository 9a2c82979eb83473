// Stand-in for Flutter's event sink, renamed in the app: a sends an event to the Dart side.
package V2;

public interface g_2 {
    void a(Object event);
}
