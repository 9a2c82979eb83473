/*
 * Immutable pair of a name string and an int value.
 */
package app.config;

public final class TaggedValue {
    public final int value;
    public final String name;

    public TaggedValue(String name, int value) {
        this.value = value;
        this.name = name;
    }
}
