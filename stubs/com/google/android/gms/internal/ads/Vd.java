// Stand-in for an ads SDK dispatcher (not rebuilt).
package com.google.android.gms.internal.ads;

public interface Vd {
    void c(O3 event);
}
