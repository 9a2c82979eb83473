// Stand-in for an ads SDK callback (not rebuilt).
package com.google.android.gms.internal.ads;

public interface cf {
    void Y();
}
