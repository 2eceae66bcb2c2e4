/*
 * Holds one media row's content URI, file path, album, size, timestamp, duration and pixel
 * dimensions.
 */
package ai.prinolix.gallery.data.models

import android.net.Uri

data class Media(
    val contentUri: Uri,
    val path: String,
    var name: String,
    var album: String,
    var size: Long,
    var datetime: Long,
    var duration: Long,
    var width: Int,
    var height: Int,
)
