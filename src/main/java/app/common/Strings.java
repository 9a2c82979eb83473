package app.common;

/**
 * Trace 段名的文字。
 */
public final class Strings {
    /** Hands the section name on as the trace takes it. */
    public static String prepare(String name) {
        return name;
    }
}
