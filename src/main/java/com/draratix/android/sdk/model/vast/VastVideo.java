/*
 * Holds video creative data: duration, skip offset, tracking entries and click entries. The
 * constructor throws NullPointerException if mediaFile, trackings or videoClicks is null, before
 * any field is set. duration and skipOffset are stored unchecked, so negative values pass through.
 */
package com.draratix.android.sdk.model.vast;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VastVideo {

    public final long duration;

    public final long skipOffset;

    public final List<VastTracking> trackings;

    public final List<VastVideoClick> videoClicks;

    public VastVideo(long duration, long skipOffset, VastMediaFile mediaFile, List<VastTracking> trackings, List<VastVideoClick> videoClicks) {
        Intrinsics.checkNotNullParameter(mediaFile, "mediaFile");
        Intrinsics.checkNotNullParameter(trackings, "trackings");
        Intrinsics.checkNotNullParameter(videoClicks, "videoClicks");
        this.duration = duration;
        this.skipOffset = skipOffset;
        this.trackings = trackings;
        this.videoClicks = videoClicks;
    }
}
