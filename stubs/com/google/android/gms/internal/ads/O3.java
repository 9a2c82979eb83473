// Stand-in for an ads SDK event (not rebuilt).
package com.google.android.gms.internal.ads;

public class O3 {
}
