/*
 * Each constant pairs a file extension with a MIME type, so callers read both from one value.
 */
package ai.prinolix.photoeditor.framework.utils

/**
 * The formats an image is saved in: the file extension and the MIME type written to MediaStore.
 */
enum class ImageFormat(val extension: String, val mimeType: String) {
    JPEG("jpg", "image/jpeg"),
    PNG("png", "image/png")
}
