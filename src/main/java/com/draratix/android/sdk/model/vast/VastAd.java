/*
 * Holds a VAST ad's id, creatives, tracking entries and error URL in final fields; the constructor
 * stores the given references without null checks.
 */
package com.draratix.android.sdk.model.vast;

import java.util.List;

public final class VastAd {

    public final String id;

    public final List<VastCreative> creatives;

    public final List<VastTracking> trackings;

    public final String errorUrl;

    public VastAd(String id, List<VastCreative> creatives, List<VastTracking> trackings, String errorUrl) {
        this.id = id;
        this.creatives = creatives;
        this.trackings = trackings;
        this.errorUrl = errorUrl;
    }
}
