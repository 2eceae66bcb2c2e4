// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// LoadAdError is the error every load reports here: the ad network is out of reach.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Reports the failure on the main thread, later, as the SDK's callbacks arrive. */
    public static void failLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** The failure every load of this stand-in reports. */
    public static LoadAdError unreachable() {
        // Neither helper exists in the SDK's LoadAdError; every load here ends in this error.
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error: the ad server is out of reach", "com.google.android.gms.ads");
    }
}
