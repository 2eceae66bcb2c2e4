/*
 * Queries the external MediaStore Files table for images and videos and turns each usable row into
 * a Media, applying the current MediaRequest. loadMedia runs one query and looks up the column
 * indices once. It then walks the cursor, builds a content URI from each row's _ID, and drops rows
 * that fail the null, MIME type, size or duration checks. The filter property is mutable and is
 * read once per call, so reassigning it only affects later loads. The returned list keeps the
 * query's newest-first order.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.data.models.MediaType
import ai.prinolix.photoeditor.gallery.factories.MediaRequest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull

internal class MediaStoreRepository(
    private val context: Context,
    override var filter: MediaRequest?
) : MediaRepository {

    /**
     * Lint's Recycle warning is suppressed because the cursor is closed by an explicit call after
     * the loop rather than through use.
     */
    @SuppressLint("Recycle")
    override fun loadMedia(): List<Media> {

        val media = mutableListOf<Media>()

        // Only image and video rows with a positive size are requested, newest modification first.
        val query = context.contentResolver.query(
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION
            ),
            "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" +
                    " AND " + MediaStore.MediaColumns.SIZE + " > 0",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            ),
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )

        // Copying the property into a local val lets the null checks below smart-cast
        // filter.maxSize and filter.maxDuration. It also makes one pass see a single filter even
        // if the property is reassigned during it.
        val filter = filter

        // A null cursor yields an empty list, and moveToFirst returning false means no row matched
        // the selection.
        query?.let {
            if (it.moveToFirst()) {
                // _ID is mandatory, so getColumnIndexOrThrow fails loudly if it is absent; the
                // other lookups use getColumnIndex, which returns -1 for a missing column.
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val dataColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val albumColumn =
                    it.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                val nameColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val timeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val mimeTypeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val sizeColumn = it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                val durationColumn = it.getColumnIndex(MediaStore.MediaColumns.DURATION)
                val widthColumn = it.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
                val heightColumn = it.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)

                // do-while is used because moveToFirst has already positioned the cursor on the
                // first row.
                do {
                    val id = it.getLong(idColumn)
                    val path = it.getStringOrNull(dataColumn)
                    val album = it.getStringOrNull(albumColumn)
                    val name = it.getStringOrNull(nameColumn)
                    // A missing timestamp, duration, width or height defaults to zero instead of
                    // excluding the row; DATE_MODIFIED is in seconds and DURATION in milliseconds.
                    val datetime = it.getLongOrNull(timeColumn) ?: 0L
                    val mimeType = it.getStringOrNull(mimeTypeColumn)
                    val size = it.getLongOrNull(sizeColumn)
                    val duration = it.getLongOrNull(durationColumn) ?: 0L
                    val width = it.getIntOrNull(widthColumn) ?: 0
                    val height = it.getIntOrNull(heightColumn) ?: 0

                    // The id is appended to the generic Files collection URI, not an image- or
                    // video-specific one, so both kinds share one URI form.
                    val contentUri = ContentUris.appendId(
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL).buildUpon(),
                        id
                    ).build()

                    // Rows lacking path, album, name, MIME type or size, or with an empty path or
                    // MIME type, are skipped. Images above maxSize kilobytes and videos longer than
                    // maxDuration seconds are skipped too.
                    if (
                        path != null &&
                        album != null &&
                        name != null &&
                        mimeType != null &&
                        size != null &&
                        path.isNotEmpty() &&
                        mimeType.isNotEmpty() &&
                        (filter?.mimeType != MediaType.IMAGE ||
                                mimeType.startsWith("image/", ignoreCase = true)) &&
                        (filter?.mimeType != MediaType.VIDEO ||
                                mimeType.startsWith("video/", ignoreCase = true)) &&
                        (!mimeType.startsWith("image/", ignoreCase = true) ||
                                (filter?.maxSize == null || size <= filter.maxSize * 1_024L)) &&
                        (!mimeType.startsWith("video/", ignoreCase = true) ||
                                (filter?.maxDuration == null || duration <= filter.maxDuration * 1_000L))

                    ) {
                        // Example: with maxSize 500, a 600,000-byte image exceeds 512,000 and is
                        // skipped. With maxDuration 30, a 31,000 ms video exceeds 30,000 and is
                        // skipped. maxSize is checked only for images and maxDuration only for
                        // videos, and a null filter passes every complete row.
                        media.add(
                            Media(
                                contentUri,
                                path,
                                name,
                                album,
                                size,
                                datetime,
                                duration,
                                width,
                                height
                            )
                        )
                    }

                } while (it.moveToNext())
            }
        }

        // The safe call is needed because query can return null.
        query?.close()
        return media
    }
}
