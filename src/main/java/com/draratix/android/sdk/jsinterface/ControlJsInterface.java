package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import com.bumptech.glide.load.engine.t;
import com.draratix.android.sdk.webview.WebViewHost;
import com.draratix.android.sdk.webview.WebViewMessageDispatcher;

import kotlin.Pair;
import kotlin.collections.f0;

import org.json.JSONObject;

/**
 * Control calls from page JavaScript, forwarded to the host as named events in the same way as
 * AdJsInterface.
 */
public final class ControlJsInterface {

    public final WebViewHost webView;

    public ControlJsInterface(WebViewHost webViewHost) {
        this.webView = webViewHost;
    }

    @JavascriptInterface
    public final void close() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("close", null);
    }

    @JavascriptInterface
    public final void createCalendarEvent(String str) {
        t.g(str, "params");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("createCalendarEvent", str);
    }

    @JavascriptInterface
    public final void open(String str) {
        t.g(str, "url");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("open", str);
    }

    @JavascriptInterface
    public final void playVideo(String str) {
        t.g(str, "url");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("playVideo", str);
    }

    /**
     * Both values are sent as strings in one JSON object: the boolean as true or false, under the
     * keys named in the pairs.
     */
    @JavascriptInterface
    public final void setOrientationProperties(boolean z, String str) {
        t.g(str, "forceOrientation");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("setOrientationProperties", new JSONObject(f0.n(new Pair("allowOrientationChange", String.valueOf(z)), new Pair("forceOrientationChange", str))).toString());
    }

    @JavascriptInterface
    public final void storePicture(String str) {
        t.g(str, "uri");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("storePicture", str);
    }

    /**
     * The flag is sent as the text true or false.
     */
    @JavascriptInterface
    public final void useCustomClose(boolean z) {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("useCustomClose", String.valueOf(z));
    }
}
