// Stand-in for the ads SDK's app version helper (not rebuilt): the package manager's version code.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import global.AppContext;

public final class hE {
    public static int a() {
        Context context = AppContext.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
