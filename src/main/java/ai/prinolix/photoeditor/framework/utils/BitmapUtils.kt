package ai.prinolix.photoeditor.framework.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

object BitmapUtils {

    fun newImageContentValues() = ContentValues().apply {
        // MediaStore expects DATE_ADDED in seconds but DATE_TAKEN in milliseconds.
        put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis())
    }

    /**
     * A null stream is skipped silently. A failed write is logged and thrown, so callers do not
     * publish a broken image.
     */
    fun compressToStream(bitmap: Bitmap, stream: OutputStream?, format: Bitmap.CompressFormat) {
        if (stream == null) return
        try {
            // use closes the stream even when compress throws.
            stream.use {
                // Quality 100 applies to JPEG; PNG is lossless and ignores it.
                if (!bitmap.compress(format, 100, it)) throw IOException("The image could not be written.")
            }
        } catch (e: Exception) {
            Timber.e(e, "saveImageToStream: ")
            throw e
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun loadBitmap(context: Context, resId: Int) = suspendCancellableCoroutine<Bitmap> { continuation ->

        val glideInstance = Glide.with(context).asBitmap()

        val request = glideInstance.load(resId)
        val target = BitmapTarget(continuation)
        // Resumes through BitmapTarget.onResourceReady, or is cancelled by onLoadFailed.
        request.into(target)

    }

    /**
     * Load bitmap from the specified uri using Glide.
     *
     * @param context Context used to start the load.
     * @param uri Uri of the resource.
     * @param diskCacheStrategy DiskCacheStrategy to use.
     * @param skipMemoryCache if true, it will not cache using memory cache.
     */
    @Suppress("MemberVisibility", "BlockingMethodInNonBlockingContext")
    suspend fun loadBitmap(
        context: Context,
        uri: Uri,
        diskCacheStrategy: DiskCacheStrategy,
        skipMemoryCache: Boolean,
    ) = suspendCancellableCoroutine<Bitmap> { continuation ->

        val glideInstance = Glide.with(context).asBitmap()
        val request = glideInstance
            .load(uri)
            .diskCacheStrategy(diskCacheStrategy)
            .skipMemoryCache(skipMemoryCache)

        val target = BitmapTarget(continuation)
        request.into(target)
    }

    /**
     * Scale the given bitmap to the specified size while maintaining the aspect ratio.
     *
     * @param bitmap Bitmap to scale.
     * @param boxWidth Maximum allowable size of the bitmap in horizontal direction.
     * @param boxHeight Maximum allowable size of the bitmap in vertical direction.
     */
    fun scaleDown(bitmap: Bitmap, boxWidth: Int, boxHeight: Int): Bitmap {
        // Only shrinks; the same instance comes back if the bitmap fits or a box side is not
        // positive.
        var newWidth = boxWidth
        var newHeight = boxHeight
        val bWidth = bitmap.width
        val bHeight = bitmap.height
        if ((bWidth > boxWidth || bHeight > boxHeight) && boxHeight > 0 && boxWidth > 0) {
            val scaleRatio = bWidth.toFloat() / bHeight
            // Keeps the aspect ratio. A 4000x3000 bitmap (ratio 1.33) in a 1000x1000 box becomes
            // 1000x750; in a 1000x500 box it becomes 666x500.
            if ((newWidth.toFloat() / newHeight) > scaleRatio) newWidth = (newHeight * scaleRatio).toInt() else newHeight = (newWidth / scaleRatio).toInt()
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

        }
        return bitmap
    }
}
