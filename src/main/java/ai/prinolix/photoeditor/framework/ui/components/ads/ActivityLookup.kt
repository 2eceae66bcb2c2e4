/*
 * Walks the base-context chain and returns the first Activity it finds. It stops at the first
 * context that is not a ContextWrapper and then returns null.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, unwrapping context wrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
