/*
 * Finds the OM SDK JavaScript for a url, reading the cached copy saved under the url's last path
 * segment when it exists, and otherwise downloading it with the controller's network client. Disk
 * work runs on the controller's dispatcher. A download is written to disk before it is returned,
 * and a failed download is logged and returns null.
 */
package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkClient
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.withContext

internal class OmSdkJsFetcher(
    private val url: String,
    private val controller: OmAdSession,
    private val context: Context
) {
    suspend operator fun invoke(): String? {
        // the last path segment of the url is used as the cached file name
        var fileName = url
        // For "a/b/omsdk.js" the index is 3 and the name becomes "omsdk.js"; a url with no slash
        // is used whole.
        val index = fileName.lastIndexOf("/")
        if (index != -1) {
            fileName = fileName.substring(index + 1, url.length)
        }
        val file = withContext(context = controller.dispatcher) {
            OpenOmSdkFile(context, fileName).invoke()
        }
        if (file.exists()) {
            // load from disk rather than a network call
            return file.readText()
        } else {
            val omsdkResult = controller.networkClient.get(url)

            if (omsdkResult is NetworkResult.NetworkSuccess) {
                val body = omsdkResult.body
                withContext(context = controller.dispatcher) {
                    PutFileToDisk(context, fileName, body).invoke()
                }
                return body
            } else {
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
            }
        }
        return null
    }
}
