// Stand-in for an ads SDK configuration (not rebuilt).
package com.google.android.gms.internal.ads;

public class lf {
}
