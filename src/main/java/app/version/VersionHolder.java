/*
 * Shared single instance whose getVersion delegates to a static call each time, without caching.
 */
package app.version;

import com.google.android.gms.internal.ads.hE;

public final class VersionHolder {
    public static final VersionHolder INSTANCE = new VersionHolder();

    public final int getVersion() {
        return hE.a();
    }
}
