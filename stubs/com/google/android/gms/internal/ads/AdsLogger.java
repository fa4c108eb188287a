// Stand-in for the ads service's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
