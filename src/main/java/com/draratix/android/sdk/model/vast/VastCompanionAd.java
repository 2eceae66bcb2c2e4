package com.draratix.android.sdk.model.vast;

public final class VastCompanionAd {

    public final String type;

    public final String url;

    public VastCompanionAd(String str, String str2) {
        this.type = str;
        this.url = str2;
    }

    /**
     * Default holds empty type and url rather than null.
     */
    public VastCompanionAd() {
        this("", "");
    }

}
