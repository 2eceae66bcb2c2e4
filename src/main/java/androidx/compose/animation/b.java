/*
 * Shared instance with a helper that appends a float and a char to a builder and returns the
 * builder's whole text. c(true) sets com.facebook.t.m_2; c(false) changes nothing.
 */
package androidx.compose.animation;

public final class b implements com.facebook.internal.m.a {
    public static final b a = new b();

    public static String a(StringBuilder builder, float number, char ch) {
        builder.append(number);
        builder.append(ch);
        return builder.toString();
    }

    @Override
    public final void c(boolean z) {
        com.facebook.t instance = com.facebook.t.a_5;
        if (z) {
            com.facebook.t.m_2 = true;
        }
    }
}
