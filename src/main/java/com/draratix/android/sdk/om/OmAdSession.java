/*
 * Wraps an optional OmSession for one ad and forwards obstruction registration and session
 * teardown to it, each after a main-thread assertion. It acts as a CoroutineScope by borrowing the
 * injected scope's context. A null session turns both operations into no-ops, and finishSession
 * clears the reference so that later calls also do nothing.
 */
package com.draratix.android.sdk.om;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.assert_.ThreadAssert;
import com.draratix.android.sdk.network.NetworkClient;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.jungroup.adsession.Partner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.a0;

public final class OmAdSession implements CoroutineScope, OmAdTracker {

    public final a0 dispatcher;

    public final Partner partner;

    public final String omSdkUrl;

    public final CoroutineScope scope;

    public final NetworkClient networkClient;

    /**
     * Null until assigned, and reset to null by finishSession.
     */
    public OmSession session;

    public final ThreadAssert threadAssert;

    public final Context context;

    public String omSdkJs;

    public OmAdSession(Partner partner, NetworkClient client, ThreadAssert threadAssert, String omSdkUrl, Context context, CoroutineScope scope, a0 dispatcher) {
        this.partner = partner;
        this.networkClient = client;
        this.threadAssert = threadAssert;
        this.omSdkUrl = omSdkUrl;
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Delegates to the injected scope, so cancelling that scope also cancels work started
        // through this object.
        return this.scope.getCoroutineContext();
    }

    public final void addObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        this.threadAssert.runningOnMainThread();
        // An IllegalArgumentException from the session is logged, not thrown, so a rejected view
        // or purpose never reaches the caller.
        try {
            OmSession omSession = this.session;
            if (omSession != null) {
                omSession.addObstruction(view, purpose);
            }
        } catch (IllegalArgumentException e) {
            DraraTixLog.e(Intrinsics.stringPlus("Error registering obstruction with error msg - ", e.getLocalizedMessage()));
        }
    }

    public final void finishSession() {
        this.threadAssert.runningOnMainThread();
        OmSession omSession = this.session;
        if (omSession != null) {
            omSession.finishSession();
        }
        // Nulling after finishing makes a repeat call a no-op instead of finishing twice.
        this.session = null;
    }

}
