/*
 * Joins the prefix, the fragment's toString() and the suffix into one string.
 */
package androidx.compose.animation;

import androidx.fragment.app.Fragment;

public final class z0 {
    public static String a(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
