/*
 * Defines an Open Measurement session contract together with OmSessionDefaults, static helpers
 * that implementations delegate to and that work directly on the SDK's AdSession. Every helper
 * first fetches getAdSession() and skips its SDK work when the result is null. Apart from
 * addObstruction, the helpers cast that AdSession to l and skip their work once its g_3 flag is
 * set. finishSession sets that flag, so after finishing, obstruction and view changes are ignored.
 */
package com.draratix.android.sdk.om;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.tracking.TrackingEventSink;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.jungroup.adsession.l;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public interface OmSession {

    void addObstruction(View view, FriendlyObstructionPurpose purpose);

    void clearObstructions();

    void finishSession();

    void clearSession();

    AdSession getAdSession();

    TrackingEventSink createTracker(float variantDuration);

    void removeObstruction(View view);

    final class OmSessionDefaults {

        /**
         * Passes a null detailed reason, and any IllegalArgumentException from the SDK is logged
         * rather than thrown.
         */
        public static void addObstruction(OmSession omSession, View view, FriendlyObstructionPurpose purpose) {
            Intrinsics.checkNotNullParameter(purpose, "purpose");
            try {
                AdSession adSession = omSession.getAdSession();
                if (adSession != null) {
                    adSession.addFriendlyObstruction(view, purpose, null);
                }
            } catch (IllegalArgumentException e) {
                DraraTixLog.e(Intrinsics.stringPlus("Error registering obstruction with error msg - ", e.getLocalizedMessage()));
            }
        }

        public static void clearObstructions(OmSession omSession) {
            AdSession adSession = omSession.getAdSession();
            if (adSession != null) {
                // The cast assumes the AdSession is an l; any other implementation throws
                // ClassCastException here and in the helpers below.
                l session = (l) adSession;
                if (session.g_3) {
                    return;
                }
                session.c.clear();
            }
        }

        public static void finishSession(OmSession omSession) {
            AdSession adSession = omSession.getAdSession();
            if (adSession != null) {
                // This check makes finishing idempotent: a second call skips straight to
                // clearSession.
                l session = (l) adSession;
                if (!session.g_3) {
                    session.d.clear();
                    if (!session.g_3) {
                        session.c.clear();
                    }
                    // Setting g_3 here, ahead of the registry and publisher steps, means the
                    // guards in the other helpers hold from this point on.
                    session.g_3 = true;
                    com.iab.omid.library.jungroup.b.f.a.a(session.e_3.c(), "finishSession");
                    com.iab.omid.library.jungroup.b.a registry = com.iab.omid.library.jungroup.b.a.c;
                    // Captured before removal so the check below can tell whether this removal
                    // turned registry.b() from true to false. If another session keeps it true, or
                    // it was already false, only this session's state is reset.
                    boolean wasActive = registry.b();
                    registry.a.remove(session);
                    registry.b.remove(session);
                    // Tear down the shared measurement state once the last active session is gone
                    if (wasActive && !registry.b()) {
                        com.iab.omid.library.jungroup.b.g manager = com.iab.omid.library.jungroup.b.g.a();
                        // getClass() here only forces a NullPointerException if the instance is
                        // null.
                        manager.getClass();
                        com.iab.omid.library.jungroup.walking.b walker = com.iab.omid.library.jungroup.walking.b.g;
                        walker.getClass();
                        Handler handler = com.iab.omid.library.jungroup.walking.b.i;
                        // The handler may already be null, in which case only the remaining reset
                        // steps run.
                        if (handler != null) {
                            handler.removeCallbacks(com.iab.omid.library.jungroup.walking.b.k);
                            com.iab.omid.library.jungroup.walking.b.i = null;
                        }
                        walker.a_5.clear();
                        com.iab.omid.library.jungroup.walking.b.h.post(new com.iab.omid.library.jungroup.walking.a(walker));
                        com.iab.omid.library.jungroup.b.b state = com.iab.omid.library.jungroup.b.b.d;
                        state.a_5 = false;
                        state.b_3 = false;
                        state.c = null;
                        manager.d.a_5.getContentResolver().unregisterContentObserver(manager.d);
                    }
                    session.e_3.b();
                    session.e_3 = null;
                }
            }
            // Runs on every path, even with no AdSession or an already finished one, so
            // implementations drop their reference every time.
            omSession.clearSession();
        }

        public static void registerAdView(OmSession omSession, View view) {
            AdSession adSession = omSession.getAdSession();
            if (adSession != null) {
                l session = (l) adSession;
                if (session.g_3) {
                    return;
                }
                com.iab.omid.library.jungroup.d.c.a(view, "AdView is null");
                // Registering the view that b() already returns changes nothing; a different view
                // replaces d and restamps e_3 with the current nanoTime and the idle state.
                if (session.b() != view) {
                    session.d = new com.iab.omid.library.jungroup.e.a(view);
                    com.iab.omid.library.jungroup.publisher.a publisher = session.e_3;
                    // finishSession nulls e_3, but it also sets g_3, and the g_3 return above
                    // comes first, so a finished session never reaches this check.
                    Objects.requireNonNull(publisher);
                    publisher.e = System.nanoTime();
                    publisher.d_3 = com.iab.omid.library.jungroup.publisher.a.a_2.AD_STATE_IDLE;
                    // The registry's a collection is read through an unmodifiable view, so the
                    // loop cannot change it.
                    Collection sessions = Collections.unmodifiableCollection(com.iab.omid.library.jungroup.b.a.c.a);
                    if (sessions == null || sessions.isEmpty()) {
                        return;
                    }
                    // Detach the view from any other session still holding it
                    Iterator<?> it = sessions.iterator();
                    while (it.hasNext()) {
                        l otherSession = (l) ((AdSession) it.next());
                        if (otherSession != session && otherSession.b() == view) {
                            otherSession.d.clear();
                        }
                    }
                }
            }
        }

        public static void removeObstruction(OmSession omSession, View view) {
            try {
                AdSession adSession = omSession.getAdSession();
                if (adSession != null) {
                    l session = (l) adSession;
                    if (session.g_3) {
                        return;
                    }
                    // A view with no match leaves c unchanged, and an IllegalArgumentException
                    // from the lookup is logged, not thrown.
                    com.iab.omid.library.jungroup.b.c obstruction = session.a(view);
                    if (obstruction != null) {
                        session.c.remove(obstruction);
                    }
                }
            } catch (IllegalArgumentException e) {
                DraraTixLog.e(Intrinsics.stringPlus("Error removing registered obstruction with error msg - ", e.getLocalizedMessage()));
            }
        }
    }
}
