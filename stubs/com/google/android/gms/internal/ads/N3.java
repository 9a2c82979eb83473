// Stand-in for an ads SDK listener (not rebuilt).
package com.google.android.gms.internal.ads;

public interface N3 {
    void b(O3 event);
}
