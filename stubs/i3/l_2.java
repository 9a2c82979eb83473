// Stand-in for Kotlin's empty list, renamed in the app.
package i3;

import java.util.AbstractList;

public final class l_2 extends AbstractList<String> {
    public static final l_2 j = new l_2();

    @Override
    public String get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
