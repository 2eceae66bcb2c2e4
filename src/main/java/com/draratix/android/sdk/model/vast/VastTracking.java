package com.draratix.android.sdk.model.vast;

import com.bumptech.glide.load.engine.t;

public final class VastTracking {

    public final String url;

    public final String event;

    public final long offset;

    public VastTracking(String url, String event, long offset) {
        t.g(url, "url");
        t.g(event, "event");
        this.url = url;
        this.event = event;
        this.offset = offset;
    }

    /**
     * Empty url and event with offset 0; the other constructor accepts empty strings too.
     */
    public VastTracking() {
        this("", "", 0L);
    }

}
