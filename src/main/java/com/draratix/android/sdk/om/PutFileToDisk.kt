/*
 * Writes a string to a named file in the "draratix_omsdk" cache folder after deleting everything
 * already there, so that, when the deletion succeeds, only the new file remains.
 */
package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File

internal class PutFileToDisk(
    private val context: Context,
    private val fileName: String,
    private val content: String
) {
    suspend operator fun invoke() {
        val cacheDirectoryPath = context.cacheDir.absolutePath + "/draratix_omsdk/"
        val cacheDirectory = File(cacheDirectoryPath)

        // clear previously cached files before writing the new one
        if (cacheDirectory.exists()) {
            var success = true
            // walkBottomUp yields the folder itself last, so the folder is deleted too, and mkdir
            // below creates it again.
            for (child in cacheDirectory.walkBottomUp()) { // contents before their directory
                // A failed delete counts only if the file still exists afterwards; the result is
                // logged, not thrown.
                if (!child.delete() && child.exists()) success = false
            }
            DraraTixLog.d("Cleaning cache directory successful = $success")
        }
        cacheDirectory.mkdir()
        val file = File(cacheDirectory, fileName)
        file.writeText(content)
    }
}
