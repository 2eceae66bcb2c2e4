package com.miui.referrer.api;

/**
 * Stand-in for the callback type of Xiaomi's GetApps install-referrer add-on (not served by Maven
 * Central), which the AppsFlyer SDK links against. The add-on's client is left out, so the SDK
 * finds no GetApps store and never starts a connection, as on a device without it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
