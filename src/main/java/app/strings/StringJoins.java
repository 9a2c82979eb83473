/*
 * Appends the number, then the ending; for example a=, 5 and ; give a=5;.
 */
package app.strings;

/**
 * 接上一个数和结尾文字，得出整段文字。
 */
public final class StringJoins {
    public static String finish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
