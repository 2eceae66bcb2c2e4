/*
 * Exposes ad lifecycle calls to page JavaScript. Each @JavascriptInterface method turns a JS call
 * into an event name plus an optional string payload and hands both to the host's dispatchEvent.
 * Calls without arguments pass a null payload, booleans become "true" or "false", and string
 * arguments pass through unchanged after a null check. WebView runs these methods on a background
 * thread, not the main thread.
 */
package com.draratix.android.sdk.jsinterface;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;
import com.draratix.android.sdk.webview.WebViewHost;
import com.draratix.android.sdk.webview.WebViewMessageDispatcher;

public final class AdJsInterface {

    /**
     * Typed as WebViewHost but cast to WebViewMessageDispatcher on every call, so the host must
     * implement both or each call throws ClassCastException.
     */
    public final WebViewHost webView;

    public AdJsInterface(WebViewHost webViewHost) {
        this.webView = webViewHost;
    }

    @JavascriptInterface
    public void abort(String context) {
        // A null context from JavaScript throws NullPointerException here, so no event is
        // dispatched.
        Intrinsics.checkNotNullParameter(context, "context");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("abort", context);
    }

    @JavascriptInterface
    public void adDidComplete() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("adDidComplete", null);
    }

    @JavascriptInterface
    public void closeAd() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("closeAd", null);
    }

    @JavascriptInterface
    public void endOMSession() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("endOMSession", null);
    }

    @JavascriptInterface
    public void pageReady() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("pageReady", null);
    }

    @JavascriptInterface
    public void payoutComplete() {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("payoutComplete", null);
    }

    @JavascriptInterface
    public void presentDialog(String presentDialogJsonString) {
        // The JSON text is not parsed here; whatever handles the presentDialog event must decode
        // it.
        Intrinsics.checkNotNullParameter(presentDialogJsonString, "presentDialogJsonString");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("presentDialog", presentDialogJsonString);
    }

    /**
     * For example, setClosable(false) dispatches "setClosable" with the payload "false".
     */
    @JavascriptInterface
    public void setClosable(boolean closable) {
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("setClosable", String.valueOf(closable));
    }

    @JavascriptInterface
    public void setRecoveryPostParameters(String params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("setRecoveryPostParameters", params);
    }

    @JavascriptInterface
    public void setTrampoline(String trampoline) {
        // As in the other string methods, the null check stops the call before dispatch, so these
        // events never carry a null payload.
        Intrinsics.checkNotNullParameter(trampoline, "trampoline");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("setTrampoline", trampoline);
    }

    @JavascriptInterface
    public void startOMSession(String sessionData) {
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("startOMSession", sessionData);
    }

    @JavascriptInterface
    public void startWebtraffic(String webTrafficJsonString) {
        Intrinsics.checkNotNullParameter(webTrafficJsonString, "webTrafficJsonString");
        ((WebViewMessageDispatcher) this.webView).dispatchEvent("startWebtraffic", webTrafficJsonString);
    }
}
