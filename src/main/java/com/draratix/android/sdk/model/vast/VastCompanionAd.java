/*
 * Holds a type and URL pair; the no-argument form fills both with empty strings, never null.
 */
package com.draratix.android.sdk.model.vast;

public final class VastCompanionAd {

    public final String type;

    public final String url;

    public VastCompanionAd(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public VastCompanionAd() {
        this("", "");
    }

}
