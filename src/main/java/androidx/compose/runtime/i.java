/*
 * Shared instance whose b casts its argument to Context and returns FirebaseCommonRegistrar.a of
 * it; a joins a prefix, two ints and a separator.
 */
package androidx.compose.runtime;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class i implements com.google.firebase.platforminfo.g.a {
    public static final i a = new i();

    public static String a(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    @Override
    public String b(Object context) {
        return FirebaseCommonRegistrar.a((Context) context);
    }
}
