// Stand-in for Kotlin's continuation, renamed in the app.
package j3;

public interface d {
}
