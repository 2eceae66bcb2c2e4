/*
 * The two media kinds, image and video, with no combined or unknown value.
 */
package ai.prinolix.gallery.data.models

/**
 * Kind of media a [ai.prinolix.photoeditor.gallery.factories.MediaRequest] lists.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
}
