/*
 * Defines how media items are loaded, and exposes an optional MediaRequest filter alongside the
 * loading call.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.photoeditor.gallery.factories.MediaRequest

interface MediaRepository {

    val filter: MediaRequest?

    fun loadMedia(): List<Media>
}
