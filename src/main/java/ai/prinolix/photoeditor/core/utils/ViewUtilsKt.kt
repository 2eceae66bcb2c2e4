package ai.prinolix.photoeditor.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.core.h
import com.facebook.appevents.m

@JvmField
val logger = m()

// The constructor arguments are not retained.
class AnimationEndResult(endState: h, endReason: Int)

/**
 * True for the same reference, including two nulls; otherwise equals runs only on a non-null first
 * argument.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean = first === second || first != null && first == second

fun View.inflaterOf(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun Context.openUrl(url: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
