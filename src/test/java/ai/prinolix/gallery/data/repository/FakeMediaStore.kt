/*
 * Gives tests a MediaStore files table backed by an in-memory SQLite database, registered with
 * Robolectric under the "media" authority. install must run before add or any query, because the
 * content resolver reaches this provider only after setupContentProvider has registered it. add
 * writes rows through the resolver, and repository code reads them back with its own selection,
 * args and sort clauses applied by SQLite. Updates and deletes change nothing.
 */
package ai.prinolix.gallery.data.repository

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.Robolectric

/** MediaStore's files table for tests: a SQLite table behind the "media" authority, which applies selections as Android's does. */
class FakeMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, so every provider instance that
     * install creates starts with an empty table.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, _data TEXT, _display_name TEXT, " +
            "date_modified INTEGER, mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, media_type INTEGER)")
    }

    /**
     * Returning true reports the provider as ready.
     */
    override fun onCreate() = true
    /**
     * The uri is ignored: every query reads the files table, passing projection, selection, args
     * and sort straight to SQLite.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query("files", projection, selection, args, null, null, sort)
    /**
     * Returns the request uri with the new row id appended, so the first insert gives
     * ".../files/1".
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
    override fun getType(uri: Uri): String? = null
    /**
     * Both update and delete report zero rows changed and leave the table as it is.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Registers the provider for the "media" authority that MediaStore uris use, so resolver
         * calls in tests land here.
         */
        fun install() { Robolectric.setupContentProvider(FakeMediaStore::class.java, "media") }

        /** Adds one row through the content resolver; [size] in bytes, [duration] in ms. */
        fun add(context: Context, name: String, album: String, mime: String, modified: Long, size: Long = 1_000, duration: Long? = null) {
            // getContentUri("external") is a media-authority uri, so this insert goes to
            // FakeMediaStore.insert.
            context.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put(FileColumns.DISPLAY_NAME, name)
                put(FileColumns.BUCKET_DISPLAY_NAME, album)
                // The file path is built from album and name, so old.jpg in Camera becomes
                // "/sdcard/Camera/old.jpg".
                put(FileColumns.DATA, "/sdcard/$album/$name")
                put(FileColumns.MIME_TYPE, mime)
                put(FileColumns.DATE_MODIFIED, modified)
                put(FileColumns.SIZE, size)
                // A null duration is stored as SQL NULL, which is the case for image rows.
                put(FileColumns.DURATION, duration)
                // Any mime type starting with "video" is tagged as video; every other mime type is
                // tagged as an image.
                put(FileColumns.MEDIA_TYPE, if (mime.startsWith("video")) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE)
            })
        }
    }
}
