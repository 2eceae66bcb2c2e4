package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 * This class is responsible for fetching the OMID SDK JS string and saving it in memory.
 */
internal class OmSdkInitializer(
    private val controller: OmAdSession
) {
    /**
     * Invokes the operator with the [controller] url. Saves the OMID SDK JS string in memory.
     */
    suspend operator fun invoke() {
        val context = controller.context
        // Stays null when neither the cache nor the network supplies the script.
        controller.omSdkJs = withContext(context = controller.dispatcher) { OmSdkJsFetcher(controller.omSdkUrl, controller, context).invoke() }
    }
}
