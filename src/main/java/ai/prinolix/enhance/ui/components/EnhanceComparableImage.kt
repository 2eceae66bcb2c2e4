/*
 * Shows a before/after comparison of two images given as uris. Each bitmap loads in its own effect
 * into remembered state. The comparison appears only once both are present; until then a centered
 * spinner fills the same area.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.photoeditor.framework.ui.components.CompareImage
import ai.prinolix.photoeditor.framework.utils.BitmapUtils
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * modifier is applied to both the spinner box and the comparison, so both states take the caller's
 * size and placement.
 */
@Composable
fun EnhanceComparableImage(
    modifier: Modifier = Modifier,
    before: Uri,
    after: Uri
) {
    val context = LocalContext.current

    // Held across recompositions; null until its load finishes, which keeps the spinner below
    // showing.
    var beforeImage by remember { mutableStateOf<Bitmap?>(null) }
    var afterImage by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on the uri, so a changed before uri reloads only that bitmap, and the previous one
    // stays until replaced.
    LaunchedEffect(before) {
        // DiskCacheStrategy.NONE means Glide neither writes nor reads a disk-cache copy for these
        // loads.
        beforeImage = BitmapUtils.loadBitmap(context, before, DiskCacheStrategy.NONE, true)
    }
    // The two effects run separately and may finish in either order.
    LaunchedEffect(after) {
        afterImage = BitmapUtils.loadBitmap(context, after, DiskCacheStrategy.NONE, true)
    }

    // Local copies let the null check smart-cast; delegated state properties can't be smart-cast.
    val beforeImg = beforeImage
    val afterImg = afterImage

    if (beforeImg != null && afterImg != null) {
        CompareImage(
            modifier = modifier,
            before = beforeImg,
            after = afterImg,
            scaleFactor = 8f
        )
    } else {
        // Shown until both bitmaps have been loaded
        Box(modifier = modifier) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
