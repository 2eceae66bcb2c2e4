/*
 * Helpers: a converts a duration in the given unit to milliseconds and passes it with the name to
 * com.applovin.impl.sdk.c.b.a; b concatenates five strings in order.
 */
package androidx.compose.foundation.gestures;

import java.util.concurrent.TimeUnit;

public final class e1 {
    public static com.applovin.impl.sdk.c.b a(TimeUnit timeUnit, long duration, String parameterName) {
        return com.applovin.impl.sdk.c.b.a(parameterName, Long.valueOf(timeUnit.toMillis(duration)));
    }

    public static String b(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
