/*
 * A clickable share-target icon. On click it builds an ACTION_SEND intent carrying the image uri
 * and the share title, aims it at the option's app, and starts it from the given context. When no
 * app can handle it, a toast names the missing target instead of the exception escaping.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import ai.prinolix.photoeditor.framework.utils.showToast
import ai.prinolix.share.listing.ShareOption
import ai.prinolix.share.listing.ShareTarget
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Written from its caller ShareAppsRow, with the body of the share-row item lambda of another version
 * (ShareOptionItemContent): an icon that sends the image with shareTitle to the option's app.
 */
@Composable
fun ShareAppItem(shareOption: ShareOption, context: Context, uri: Uri, shareTitle: String) {
    Image(
        painter = painterResource(id = shareOption.iconRes),
        contentDescription = shareOption.type.name,
        modifier = Modifier.size(42.dp).clickable {
            val intent = Intent(Intent.ACTION_SEND)
            // Snapchat is reached through its landing activity; Generic leaves the choice to the system.
            if (shareOption.type == ShareTarget.Snapchat) {
                intent.component = ComponentName(
                    "com.snapchat.android", "com.snapchat.android.LandingPageActivity"
                )
            } else {
                shareOption.type.packageName?.let(intent::setPackage)
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the receiving app read access to the uri; without it, the app could not open
            // a content uri it does not own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle)
            // The type is always JPEG, whatever the uri holds.
            intent.type = "image/jpeg"
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.showToast("Application for ${shareOption.type.name} not found")
            }
        }
    )
}
