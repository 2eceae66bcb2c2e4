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
    val maxSize: Int? = null,
    val maxDuration: Int? = null,
) {
    /**
     * Images up to [maxSize] kilobytes, videos up to [maxDuration] seconds.
     */
    constructor(maxSize: Int, maxDuration: Int) :
            this(MediaType.IMAGE, maxSize = maxSize, maxDuration = maxDuration)
}
