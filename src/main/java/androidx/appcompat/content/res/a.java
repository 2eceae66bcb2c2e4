/*
 * Looks up a ColorStateList for a resource id. It first tries a cache keyed by the Resources and
 * Theme pair, then inflates the color XML, then falls back to g.b. A cached entry is used only
 * while its stored configuration and theme hash still match, and a stale one is removed.
 * Successful inflations are added to the cache under the same lock. b returns a drawable by
 * delegating to the n0 instance.
 */
package androidx.appcompat.content.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.n0;
import androidx.core.content.res.c;
import androidx.core.content.res.g;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class a {
    public static ColorStateList a(@NonNull Context context, int resId) {
        Object lock = androidx.core.content.a.a_5;
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> threadLocal = g.a;
        g.d key = new g.d(res, theme);
        ColorStateList colorStateList = null;
        synchronized (g.c_3) {
            SparseArray<g.c> sparseArray = g.b_3.get(key);
            if (sparseArray != null && sparseArray.size() > 0) {
                g.c entry = sparseArray.get(resId);
                if (entry != null) {
                    // Stale if the configuration changed. With a null theme the entry is valid
                    // only when its stored hash c is 0; otherwise c must equal theme.hashCode().
                    if (!entry.b.equals(res.getConfiguration()) || ((theme != null || entry.c != 0) && (theme == null || entry.c != theme.hashCode()))) {
                        sparseArray.remove(resId);
                    } else {
                        colorStateList = entry.a;
                    }
                }
            }
        }
        ColorStateList csl = colorStateList;
        if (csl == null) {
            ThreadLocal<TypedValue> valueHolder = g.a;
            // One TypedValue is kept per thread and reused, created on that thread's first lookup.
            TypedValue value = valueHolder.get();
            if (value == null) {
                value = new TypedValue();
                valueHolder.set(value);
            }
            res.getValue(resId, value, true);
            int type = value.type;
            // TypedValue types 28 to 31 are the color-int types, which have no XML to parse, so
            // they go straight to the fallback.
            boolean isColorInt = type >= 28 && type <= 31;
            if (!isColorInt) {
                XmlResourceParser parser = res.getXml(resId);
                try {
                    csl = c.a(res, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (csl != null) {
                synchronized (g.c_3) {
                    WeakHashMap<g.d, SparseArray<g.c>> weakHashMap = g.b_3;
                    SparseArray<g.c> entries = weakHashMap.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        weakHashMap.put(key, entries);
                    }
                    entries.append(resId, new g.c(csl, key.a.getConfiguration(), theme));
                }
            } else {
                csl = g.b.b(res, resId, theme);
            }
        }
        return csl;
    }

    @Nullable
    public static Drawable b(@NonNull Context context, int resId) {
        n0 d = n0.d();
        return d.f(context, resId);
    }
}
