package ai.prinolix.enhance.api;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless factory shared through INSTANCE; create passes the container straight on to
 * TransportRegistrar.
 */
public final class EnhanceTransportRegistrar implements ComponentFactory {

    public static final EnhanceTransportRegistrar INSTANCE = new EnhanceTransportRegistrar();

    public static String concat(String first, String second) {
        // A null argument appears as the text "null" in the result.
        return first + second;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies first, so later changes to the passed map do not show through the returned view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
