/*
 * Shared component factory whose b passes the container to FirebasePerfRegistrar.a. The helper a
 * joins a prefix, a long and a suffix into one string.
 */
package androidx.compose.ui.input.pointer;

import com.google.firebase.perf.FirebasePerfRegistrar;

public final class n implements com.google.firebase.components.f {
    public static final n a = new n();

    public static String a(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    @Override
    public Object b(com.google.firebase.components.c container) {
        return FirebasePerfRegistrar.a(container);
    }
}
