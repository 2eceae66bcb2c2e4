// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// MobileAds keeps the configuration it is given; no SDK starts.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /**
     * Starts nothing, whereas the SDK initializes itself here.
     */
    public static void initialize(Context context) {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
