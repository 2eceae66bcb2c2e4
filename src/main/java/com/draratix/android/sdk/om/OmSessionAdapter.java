/*
 * Builds an Open Measurement ad session for a WebView from a JSON settings string and exposes it
 * through OmSession, handing obstruction and finish work to OmSessionDefaults. createSession
 * parses the settings, creates the AdSession, registers the view and then calls a() on the
 * session. finishSession ends with clearSession, which drops the reference, so further measurement
 * needs a new createSession. Trackers from this class are always fresh NoOpTracker instances.
 */
package com.draratix.android.sdk.om;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.tracking.TrackingEventSink;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration;
import com.iab.omid.library.jungroup.adsession.AdSessionContext;
import com.iab.omid.library.jungroup.adsession.AdSessionContextType;
import com.iab.omid.library.jungroup.adsession.CreativeType;
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.jungroup.adsession.ImpressionType;
import com.iab.omid.library.jungroup.adsession.Owner;
import com.iab.omid.library.jungroup.adsession.Partner;

import kotlinx.coroutines.g0;

import org.json.JSONException;
import org.json.JSONObject;

public final class OmSessionAdapter implements OmSession {

    public final Partner partner;

    public final String jsonString;

    /**
     * Null until createSession succeeds, and null again after finishSession; every delegated
     * helper does nothing while it is null.
     */
    public AdSession adSession;

    public OmSessionAdapter(Partner omPartner, String jsonString) {
        Intrinsics.checkNotNullParameter(omPartner, "omPartner");

        this.partner = omPartner;
        this.jsonString = jsonString;

    }

    @Override
    public final TrackingEventSink createTracker(float variantDuration) {
        // variantDuration is ignored; each call returns a new no-op tracker.
        return new NoOpTracker();
    }

    @Override
    public final void clearSession() {
        this.adSession = null;
    }

    @Override
    public final void removeObstruction(View view) {
        OmSession.OmSessionDefaults.removeObstruction(this, view);
    }

    @Override
    public final void finishSession() {
        OmSession.OmSessionDefaults.finishSession(this);
    }

    @Override
    public final AdSession getAdSession() {
        return this.adSession;
    }

    public final void createSession(View view) throws JSONException {
        // A malformed string, or a forVideo value that is missing or is neither a boolean nor
        // "true"/"false" text, throws JSONException out of this method before any session work.
        JSONObject json = new JSONObject(this.jsonString);
        boolean forVideo = json.getBoolean("forVideo");
        String customerReferenceId = g0.a(json, "customData");
        Owner mediaEventsOwner = Owner.NONE;
        // The media events owner is JAVASCRIPT when forVideo is true and NONE otherwise; creative
        // type and impressions are left to JavaScript in both cases.
        if (forVideo) {
            mediaEventsOwner = Owner.JAVASCRIPT;
        }
        // Throws ClassCastException unless the view is a WebView.
        WebView webView = (WebView) view;
        try {
            Partner omPartner = this.partner;
            com.iab.omid.library.jungroup.d.c.a(omPartner, "Partner is null");
            com.iab.omid.library.jungroup.d.c.a(webView, "WebView is null");
            // For example, a 300-character customData value throws here, is caught below and
            // logged, and no new AdSession is created.
            if (customerReferenceId != null && customerReferenceId.length() > 256) {
                throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
            }
            AdSessionContext adSessionContext = new AdSessionContext(omPartner, webView, null, null, null, customerReferenceId, AdSessionContextType.HTML);
            this.adSession = AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.DEFINED_BY_JAVASCRIPT, Owner.JAVASCRIPT, mediaEventsOwner, false), adSessionContext);
        } catch (IllegalArgumentException e) {
            // After a failure adSession keeps its previous value, which is null on a first call,
            // so the steps below then do nothing.
            DraraTixLog.e(Intrinsics.stringPlus("Error creating or configuring open measurement ad session: ", e.getLocalizedMessage()));
        }

        // Registration happens before a(), so the session already has this view when a() runs.
        OmSession.OmSessionDefaults.registerAdView(this, view);

        AdSession session = this.adSession;
        if (session != null) {
            session.a();
        }
    }

    @Override
    public final void clearObstructions() {
        OmSession.OmSessionDefaults.clearObstructions(this);
    }


    @Override
    public final void addObstruction(View view, FriendlyObstructionPurpose purpose) {
        OmSession.OmSessionDefaults.addObstruction(this, view, purpose);
    }


}
