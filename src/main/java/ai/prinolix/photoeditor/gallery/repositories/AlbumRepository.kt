/*
 * Loads the media list once and builds every album from that one list: the recents album holds all
 * of it, and each folder album takes its first item as its cover.
 */
package ai.prinolix.photoeditor.gallery.repositories

import ai.prinolix.gallery.data.repository.MediaRepository
import ai.prinolix.photoeditor.gallery.models.Album

/**
 * Groups the media of [source] into albums: first the recent ones (every item, newest first, named
 * by the request's recentsAlbumName), then one album per folder in the order of its newest item.
 */
class AlbumRepository(private val source: MediaRepository) {

    fun loadAlbums(): List<Album> {
        val media = source.loadMedia()
        // With no media there is no recents album either, so the result is an empty list rather
        // than one empty album.
        if (media.isEmpty()) return emptyList()
        val recents = Album(source.filter?.recentsAlbumName ?: "Recents", null, media.first().path, media.toMutableList())
        // groupBy keeps the order in which each album name first appears. The folder path is the
        // cover's path up to its last slash, so /a/b/c.jpg gives /a/b.
        return listOf(recents) + media.groupBy { it.album }.map { (name, items) ->
            Album(name, items.first().path.substringBeforeLast('/'), items.first().path, items.toMutableList())
        }
    }
}
