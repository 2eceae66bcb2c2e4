package ai.prinolix.ads.types.google;

import ai.prinolix.ads.base.types.AdType;

public enum GoogleNativeType implements AdType {

    /**
     * With no constants, this enum has no instances, so these methods never run.
     */
    ;

    @Override
    public int getCount() {
        return 0;
    }

    public String getId() {
        return null;
    }
}
