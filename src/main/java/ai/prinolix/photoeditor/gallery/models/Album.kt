package ai.prinolix.photoeditor.gallery.models

import ai.prinolix.gallery.data.models.Media

/**
 * Album - This [data class] is used to hold the data
 * of a user's photo album.
 */
data class Album(
    @JvmField val name: String,
    val folder: String?,
    val coverImagePath: String,
    @JvmField val mediaList: MutableList<Media> = mutableListOf()
)
