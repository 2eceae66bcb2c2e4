/*
 * Holds a tracking entry with a URL, an event name and a long offset. url and event must be
 * non-null, and the no-argument constructor supplies empty strings and offset 0.
 */
package com.draratix.android.sdk.model.vast;

import kotlin.jvm.internal.Intrinsics;

public final class VastTracking {

    public final String url;

    public final String event;

    public final long offset;

    public VastTracking(String url, String event, long offset) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(event, "event");
        this.url = url;
        this.event = event;
        this.offset = offset;
    }

    public VastTracking() {
        this("", "", 0L);
    }

}
