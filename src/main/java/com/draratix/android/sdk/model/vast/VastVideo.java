package com.draratix.android.sdk.model.vast;

import com.bumptech.glide.load.engine.t;

import java.util.List;

/**
 * Linear video creative with its timing, tracking events and click targets.
 */
public final class VastVideo {

    public final long duration;

    public final long skipOffset;

    public final List<VastTracking> trackings;

    public final List<VastVideoClick> videoClicks;

    public VastVideo(long j, long j2, VastMediaFile vastMediaFile, List<VastTracking> list, List<VastVideoClick> list2) {
        t.g(vastMediaFile, "mediaFile");
        t.g(list, "trackings");
        t.g(list2, "videoClicks");
        this.duration = j;
        this.skipOffset = j2;
        this.trackings = list;
        this.videoClicks = list2;
    }
}
