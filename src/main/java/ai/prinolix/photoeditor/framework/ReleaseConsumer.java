/*
 * A shared consumer that releases the object held by a media-source entry, plus two static
 * string-building helpers.
 */
package ai.prinolix.photoeditor.framework;

import com.google.android.exoplayer2.source.c0;
import com.google.android.exoplayer2.util.f;

public final class ReleaseConsumer implements f {
    public static final ReleaseConsumer INSTANCE = new ReleaseConsumer();

    /**
     * capacity only presizes the builder and does not limit the result, e.g. (16, "id", 7) gives
     * "id7".
     */
    public static String buildString(int capacity, String prefix, int suffix) {
        return new StringBuilder(capacity).append(prefix).append(suffix).toString();
    }

    /**
     * Appends the three strings in argument order with no separators.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * The source must be a c0.b, or the cast throws ClassCastException; the call then goes to
     * release() on its field b.
     */
    @Override // com.google.android.exoplayer2.util.f
    public void accept(Object source) {
        ((c0.b) source).b.release();
    }
}
