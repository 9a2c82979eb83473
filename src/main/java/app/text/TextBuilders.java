/*
 * Appends the parts in order: a and b give a builder holding ab, and no parts give an empty
 * builder.
 */
package app.text;

/**
 * 以若干段文字开始一个 StringBuilder。
 */
public final class TextBuilders {
    public static StringBuilder start(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
