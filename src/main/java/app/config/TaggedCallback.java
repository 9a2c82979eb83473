/*
 * Callback interface that accepts one TaggedValue, a name paired with an integer.
 */
package app.config;

public interface TaggedCallback {
    void accept(TaggedValue taggedValue);
}
