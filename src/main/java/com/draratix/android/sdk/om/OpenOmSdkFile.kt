/*
 * Maps a cached file name to its path in the "draratix_omsdk" folder of the app cache directory,
 * without touching the disk.
 */
package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

internal class OpenOmSdkFile(
    private val context: Context,
    private val fileName: String
) {
    suspend operator fun invoke(): File {
        return File(context.cacheDir.absolutePath + "/draratix_omsdk/" + fileName)
    }
}
