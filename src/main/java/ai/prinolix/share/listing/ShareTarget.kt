/*
 * A null packageName marks Generic; each other value names one fixed app package.
 */
package ai.prinolix.share.listing

/**
 * The apps the share list offers, with the package each share intent is sent to; Generic leaves the
 * choice to the system.
 */
enum class ShareTarget(val packageName: String?) {
    Instagram("com.instagram.android"),
    Facebook("com.facebook.katana"),
    WhatsApp("com.whatsapp"),
    Snapchat("com.snapchat.android"),
    Generic(null)
}
