package com.draratix.android.sdk.model.vast;

import java.util.List;

/**
 * Parsed VAST ad; the constructor enforces no nullability on any field.
 */
public final class VastAd {

    public final String id;

    public final List<VastCreative> creatives;

    public final List<VastTracking> trackings;

    public final String errorUrl;

    public VastAd(String str, List<VastCreative> list, List<VastTracking> list2, String str2) {
        this.id = str;
        this.creatives = list;
        this.trackings = list2;
        this.errorUrl = str2;
    }
}
