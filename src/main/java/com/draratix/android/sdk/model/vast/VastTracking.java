package com.draratix.android.sdk.model.vast;

import com.bumptech.glide.load.engine.t;

public final class VastTracking {

    public final String url;

    public final String event;

    public final long offset;

    public VastTracking(String str, String str2, long j) {
        t.g(str, "url");
        t.g(str2, "event");
        this.url = str;
        this.event = str2;
        this.offset = j;
    }

    /**
     * Empty url and event with offset 0; the other constructor accepts empty strings too.
     */
    public VastTracking() {
        this("", "", 0L);
    }

}
