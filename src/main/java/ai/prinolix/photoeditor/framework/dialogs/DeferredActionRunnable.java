package ai.prinolix.photoeditor.framework.dialogs;

import ai.prinolix.photoeditor.framework.databinding.RateUsBaseBinding;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.g;
import androidx.compose.material.ripple.o;
import androidx.core.os.i;

import com.bumptech.glide.load.engine.t;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * One runnable covers several deferred actions. kind selects the action, and target must have the
 * matching type: 0 takes a RateUsBaseBinding, 1 takes a Context, and any other kind casts target
 * to o.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    RateUsBaseBinding binding = (RateUsBaseBinding) this.target;
                    t.g(binding, "$this_apply");
                    // The animation runs from 0 to one past the star count over 1.5 seconds. With
                    // 5 stars it covers 0 to 6.
                    ValueAnimator animator = ValueAnimator.ofInt(0, binding.ratingBar.getNumStars() + 1);
                    animator.addUpdateListener(new RatingAnimatorUpdateListener(binding));
                    animator.addListener(new RateUsDialog.RatingAnimatorListener(binding));
                    animator.setDuration(1500L);
                    animator.start();
                    return;
                }
            case 1:
                {
                    // Syncs the stored app locales with the system locale manager on API 33+
                    Context context = (Context) this.target;
                    androidx.appcompat.app.t.a executor = g.a_5;
                    // Below API 33 the whole sync is skipped and only the flag at the end is set.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // This component's enabled state serves as a persisted marker. Once it is
                        // set to enabled (1), later runs skip the sync.
                        ComponentName componentName = new ComponentName(context,
                                "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            i locales;
                            findLocales: {
                                // Only the first delegate that has a context is consulted. If its
                                // locale service is null, the search stops with i.b_3 and does not
                                // try later delegates. Cleared references and null contexts are
                                // skipped.
                                if (androidx.core.os.a.c()) {
                                    Iterator<WeakReference<g>> iterator = g.g_3.iterator();
                                    while (true) {
                                        androidx.collection.f.a delegateIterator = (androidx.collection.f.a) iterator;
                                        Object localeManager;
                                        if (delegateIterator.hasNext()) {
                                            g delegate = (g) ((WeakReference) delegateIterator.next()).get();
                                            if (delegate == null) {
                                                continue;
                                            }
                                            Context delegateContext = delegate.f();
                                            if (delegateContext == null) {
                                                continue;
                                            }
                                            localeManager = delegateContext.getSystemService("locale");
                                        } else {
                                            localeManager = null;
                                        }
                                        if (localeManager != null) {
                                            locales = i.h(g.b.a(localeManager));
                                            break findLocales;
                                        }
                                        break;
                                    }
                                    locales = i.b_3;
                                } else {
                                    locales = g.c_3;
                                    if (locales == null) {
                                        locales = i.b_3;
                                    }
                                }
                            }
                            // The stored tags reach the system locale service only when
                            // locales.e() holds. Without a locale service nothing is written, but
                            // the marker below is still set.
                            if (locales.e()) {
                                String languageTags = androidx.appcompat.app.t.b(context);
                                Object localeManager = context.getSystemService("locale");
                                if (localeManager != null) {
                                    g.b.b(localeManager, g.a.a(languageTags));
                                }
                            }
                            // Flag 1 is DONT_KILL_APP. Enabling the component here turns off this
                            // block for later runs.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // Set on every path, including below API 33 and when the sync already ran.
                    g.f_3 = true;
                    return;
                }
            default:
                o.a((o) this.target);
                return;
        }
    }
}
