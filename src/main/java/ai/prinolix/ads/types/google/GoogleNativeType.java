/*
 * Lists Google native ad units as enum constants implementing PrioritizedAdType; each constant
 * stores only its unit id, while getCount and getPriority return fixed values.
 */
package ai.prinolix.ads.types.google;

import ai.prinolix.ads.base.types.PrioritizedAdType;

public enum GoogleNativeType implements PrioritizedAdType {

    /**
     * As in the other Google types, DEFAULT has count 1 and priority 0.
     */
    DEFAULT("ca-app-pub-0000000000000000/0000000010");

    /**
     * Set once in the constructor and returned as is by getId.
     */
    private final String adUnitId;

    GoogleNativeType(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    public String getId() {
        return adUnitId;
    }
}
