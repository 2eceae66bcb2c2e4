/*
 * Draws one share target as a 42 dp icon taken from the options list by the lazy item index.
 * Clicking it builds an ACTION_SEND intent carrying the image uri and the text. The intent is
 * aimed at the app for that option type and started from the held context. If no activity can take
 * the intent, a toast names the option type. Recomposition is skipped when the changed flags show
 * the item scope and index as unchanged.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import ai.prinolix.enhance.ui.states.ads.asPainter
import ai.prinolix.photoeditor.framework.utils.toast
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Item of the share options list: an icon that sends the image to the option's app when clicked.
 */
class ShareOptionItemContent(
    private val options: List<ShareOptionItem>,
    private val context: Context,
    private val uri: Uri,
    private val text: String,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @InternalComposeApi
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The flags are copied so that bits can be filled in for parameters whose state the caller
        // did not supply.
        var changed = changed
        val proceed: LazyItemScope = lazyItemScope
        // When the item-scope slot (mask 0b1110) is empty, the composer is asked, and 0b0100
        // (changed) or 0b0010 (same) is recorded.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(proceed)) 0b0100 else 0b0010
        }
        // The index slot works the same way: 0b0010_0000 if the index changed, else 0b0001_0000.
        if (changed and 0b01110000 == 0) {
            changed = changed or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // The body is skipped only when the masked flags equal 0b10010010 and the composer is
        // skipping. An index reported as changed leaves bit 0b0001_0000 clear and forces a redraw.
        if (changed and 0b1011011011 != 0b10010010 || !composer.skipping) {
            // The index must be a valid position in options, or this lookup throws.
            val item = options[index]

            val modifier = Modifier
                .size(42.dp)
                .clickable {

                    val intent = Intent(ACTION_SEND)
                    // WhatsApp, Instagram and Facebook are restricted to their package. Any other
                    // type leaves the intent untargeted, so any app that accepts image/jpeg sends
                    // can take it.
                    when (item.optionType) {

                        ShareOptionType.WHATS_APP -> {
                            intent.setPackage("com.whatsapp")
                        }

                        ShareOptionType.INSTAGRAM -> {
                            intent.setPackage("com.instagram.android")
                        }

                        ShareOptionType.FACEBOOK -> {
                            intent.setPackage("com.facebook.katana")
                        }

                        // Snapchat is aimed at one named activity, not just at its package.
                        ShareOptionType.SNAP_CHAT -> {
                            intent.component = ComponentName(
                                "com.snapchat.android",
                                "com.snapchat.android.LandingPageActivity"
                            )
                        }
                        else -> {}
                    }
                    intent.putExtra(EXTRA_STREAM, uri)
                    // Without this grant, the receiving app could not open the content uri.
                    intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(EXTRA_TEXT, text)
                    intent.type = "image/jpeg"
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Thrown when the targeted package or activity is not installed.
                        context.toast("Application for ${item.optionType.name} not found")
                    }
                }

            Image(
                painter = item.icon.asPainter(),
                contentDescription = item.optionType.name,
                modifier = modifier
            )
        } else {
            // The icon and click handler from the previous composition are kept.
            composer.skipToGroupEnd()
        }
    }

}
