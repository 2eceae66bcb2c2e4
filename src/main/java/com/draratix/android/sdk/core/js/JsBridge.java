/*
 * Contract for a JavaScript bridge that evaluates scripts, exposes Java objects and relays string
 * messages to JsMessageListeners. Methods taking a Continuation follow the Kotlin suspend
 * convention, returning a result or the suspension marker.
 */
package com.draratix.android.sdk.core.js;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JsBridge extends Closeable {

    Object evaluate(String script);

    void addListener(JsMessageListener jsMessageListener);

    void addJavascriptInterface(Object object, String name);

    Object callWithResult(String str, Continuation<Object> continuation);

    Object checkCondition(String str, Continuation<? super Boolean> continuation);

    void release();

    void removeListener(JsMessageListener jsMessageListener);

    Object sendMessage(String message, Continuation<? super Unit> continuation);
}
