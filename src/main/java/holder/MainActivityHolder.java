/*
 * Returns MainActivity.current, set by the most recently created activity.
 */
package holder;

import com.ewsoft.android.iLeaf.MainActivity;

/**
 * 当前的 MainActivity。
 */
public final class MainActivityHolder {
    public static MainActivity getInstance() {
        return MainActivity.current;
    }
}
