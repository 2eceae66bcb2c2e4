/*
 * lengthPlus counts a null string as "null", so null with offset 1 gives 5. logWarning logs the
 * message followed by the code.
 */
package ai.prinolix.ads.base.cache;

import android.util.Log;

public final class CacheUtils {
    public static int lengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static void logWarning(String message, int code, String tagName) {
        Log.w(tagName, message + code);
    }
}
