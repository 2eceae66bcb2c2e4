package com.draratix.android.sdk.model.vast;

public final class VastVideoClick {

    public final String type;

    public final String url;

    public VastVideoClick(String str, String str2) {
        this.type = str;
        this.url = str2;
    }

    /**
     * Default holds empty type and url rather than null.
     */
    public VastVideoClick() {
        this("", "");
    }
}
