// Stand-in for an ads SDK event listener (not rebuilt).
package com.google.android.gms.internal.ads;

public interface tf {
    void k(String event, int status, String timestamp, boolean offline);
}
