/*
 * Publishes itself as current in onCreate; AppContext.get returns it, so it is null before then.
 */
package com.ewsoft.android.iLeaf;

/**
 * 应用。
 */
public final class Application extends android.app.Application {
    public static Application current;

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }
}
