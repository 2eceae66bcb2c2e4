/*
 * Starts power save mode handling once the page reports ready: invoke runs the work on a fresh
 * copy built by create, and invokeSuspend launches the listener's coroutine for the controller's
 * webview in the listener's own scope.
 */
package com.draratix.android.sdk.activity

import com.draratix.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.launch

/**
 * Runs when the page reports ready: starts power save mode handling for the controller's webview.
 */
class PageReadyCoroutine(private val controller: DraraTixBaseViewController) {
    fun create(): PageReadyCoroutine {
        return PageReadyCoroutine(controller)
    }

    fun invoke() {
        create().invokeSuspend()
    }

    fun invokeSuspend() {
        DraraTixLog.d("pageReady received")
        // The controller's listener must be a DefaultPowerSaveModeListener, or this cast throws.
        val listener = controller.powerSaveModeListener as DefaultPowerSaveModeListener
        val webview = controller.webView
        listener.launch {
            listener.PowerSaveModeWebViewCoroutine(webview)
        }
    }
}
