/*
 * A Firebase component factory whose shared instance hands the container to
 * FirebaseSessionsRegistrar.a and returns that result. It also has a helper that appends four
 * strings into a builder presized to the given capacity.
 */
package ai.prinolix.ads.base.cache;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponent implements ComponentFactory {
    public static final SessionsComponent INSTANCE = new SessionsComponent();

    public static StringBuilder buildString(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }
}
