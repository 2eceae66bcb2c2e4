/*
 * Helpers for null-tolerant equality, getting a LayoutInflater from a view's context, and opening
 * a URL with an ACTION_VIEW intent.
 */
package ai.prinolix.photoeditor.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

/**
 * Two nulls match through ===, but a single null never equals a non-null value.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean = first === second || first != null && first == second

fun View.inflaterOf(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun Context.openUrl(url: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
