/*
 * Enumerates AppLovin native placements, each holding a unit id and an ad count.
 */
package ai.prinolix.ads.types.applovin;

import ai.prinolix.ads.base.types.AdType;

public enum AppLovinNativeType implements AdType {

    /**
     * As in the interstitial type, unitId feeds getId and count feeds getCount.
     */
    DEFAULT("YOUR_APPLOVIN_NATIVE_UNIT_ID", 2);

    public final String unitId;
    public final int count;

    AppLovinNativeType(String unitId, int count) {
        this.unitId = unitId;
        this.count = count;
    }

    /**
     * Kotlin code sees this as AdType's count property.
     */
    @Override
    public int getCount() {
        return count;
    }

    /**
     * Not part of AdType, so only the concrete enum offers it.
     */
    public String getId() {
        return this.unitId;
    }
}
