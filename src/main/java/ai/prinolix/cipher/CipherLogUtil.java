package ai.prinolix.cipher;

import android.util.Log;

/**
 * Class to define the Log Util class for Cipher use cases
 */
public final class CipherLogUtil {

    /**
     * Returns everything in builder, including text appended before this call, ending with
     * separator.
     */
    public static String appendWithSeparator(StringBuilder builder, String text, char separator) {
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }

    public static void logError(Throwable error, StringBuilder builder, String tag) {
        // A null message is appended as the text "null".
        builder.append(error.getMessage());
        Log.e(tag, builder.toString());
    }

}
