/*
 * Callback that JsBridge.addListener registers to receive string messages.
 */
package com.draratix.android.sdk.core.js;

public interface JsMessageListener {
    void onMessage(String message);
}
