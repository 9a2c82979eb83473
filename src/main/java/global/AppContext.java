/*
 * Returns Application.current, which is null until Application.onCreate has run.
 */
package global;

import android.content.Context;

import com.ewsoft.android.iLeaf.Application;

/**
 * 应用的 Context。
 */
public final class AppContext {
    public static Context get() {
        return Application.current;
    }
}
