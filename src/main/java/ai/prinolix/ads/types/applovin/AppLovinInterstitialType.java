/*
 * Holds AppLovin interstitial ad settings as enum constants, each pairing a unit id with a count
 * that getCount reports through AdType.
 */
package ai.prinolix.ads.types.applovin;

import ai.prinolix.ads.base.types.AdType;

public enum AppLovinInterstitialType implements AdType {

    DEFAULT("YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID", 2);

    public final String unitId;
    /**
     * Fixed per constant at construction; DEFAULT sets 2, which getCount returns unchanged.
     */
    public final int count;

    AppLovinInterstitialType(String unitId, int count) {
        this.unitId = unitId;
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    public String getId() {
        return this.unitId;
    }
}
