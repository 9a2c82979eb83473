/*
 * Holds one callback that stays null until a caller assigns it.
 */
package app.ads;

import com.google.android.gms.internal.ads.cf;

/**
 * 持有广告事件的回调。
 */
public final class AdHolder {
    public cf callback;
}
