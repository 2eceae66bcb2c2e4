package com.draratix.android.sdk.model.vast;

public final class VastVideoClick {

    public final String type;

    public final String url;

    public VastVideoClick(String type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Default holds empty type and url rather than null.
     */
    public VastVideoClick() {
        this("", "");
    }
}
