/*
 * Exposes control actions to page JavaScript in the same way as AdJsInterface: each call becomes
 * an event name and a string payload for the host's dispatchEvent. setOrientationProperties is the
 * one method that packs its arguments into a JSON string instead of passing them through.
 */
package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.webview.WebViewHost;
import com.draratix.android.sdk.webview.WebViewMessageDispatcher;

import kotlin.Pair;
import kotlin.collections.f0;

import org.json.JSONObject;

public final class ControlJsInterface {

    /**
     * Must also be a WebViewMessageDispatcher, or every call throws ClassCastException.
     */
    public final WebViewHost webView;

    public ControlJsInterface(WebViewHost webViewHost) {
        this.webView = webViewHost;
    }

    @JavascriptInterface
    public final void close() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("close", null);
    }

    @JavascriptInterface
    public final void createCalendarEvent(String params) {
        // params is forwarded as is; a null throws before dispatch.
        Intrinsics.checkNotNullParameter(params, "params");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("createCalendarEvent", params);
    }

    @JavascriptInterface
    public final void open(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("open", url);
    }

    @JavascriptInterface
    public final void playVideo(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("playVideo", url);
    }

    @JavascriptInterface
    public final void setOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
        // The pairs give the key allowOrientationChange, with the boolean as text such as "true",
        // and the key forceOrientationChange, holding forceOrientation. The second key name
        // differs from the parameter name, and a null forceOrientation throws before anything is
        // built.
        Intrinsics.checkNotNullParameter(forceOrientation, "forceOrientation");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("setOrientationProperties", new JSONObject(f0.n(new Pair("allowOrientationChange", String.valueOf(allowOrientationChange)), new Pair("forceOrientationChange", forceOrientation))).toString());
    }

    @JavascriptInterface
    public final void storePicture(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("storePicture", uri);
    }

    /**
     * For example, useCustomClose(true) dispatches "useCustomClose" with the payload "true".
     */
    @JavascriptInterface
    public final void useCustomClose(boolean useCustomClose) {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("useCustomClose", String.valueOf(useCustomClose));
    }
}
