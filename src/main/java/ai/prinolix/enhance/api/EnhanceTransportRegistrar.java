/*
 * Offers two static helpers: plain string joining, and a read-only view over a fresh HashMap copy,
 * so later changes to the source map do not show through it.
 */
package ai.prinolix.enhance.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless helpers shared through INSTANCE.
 */
public final class EnhanceTransportRegistrar {

    public static final EnhanceTransportRegistrar INSTANCE = new EnhanceTransportRegistrar();

    public static String concat(String first, String second) {
        return first + second;
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
