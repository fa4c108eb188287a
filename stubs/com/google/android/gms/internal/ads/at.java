// Stand-in for the ads service's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class at {
    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
