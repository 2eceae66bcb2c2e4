package ai.prinolix.photoeditor.gallery.factories

import ai.prinolix.gallery.data.models.MediaType

/**
 * MediaRequest - This [class] represents the request for
 * listing media objects.
 */
class MediaRequest(
    val mimeType: MediaType = MediaType.IMAGE,
    val recentsAlbumName: String = "Recents",
    val limit: Int = 50,
) {
    /**
     * These three are always null, since no constructor parameter sets them.
     */
    val startTime: Long? = null
    val minSize: Int? = null
    val maxSize: Int? = null
}
