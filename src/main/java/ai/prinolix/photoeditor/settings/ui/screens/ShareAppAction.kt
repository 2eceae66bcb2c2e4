/*
 * Provides a click action that shares fixed promotional text. It builds an ACTION_SEND intent with
 * a plain-text extra, wraps it in a chooser and starts that from the given context.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import android.content.Context
import android.content.Intent

class ShareAppAction(private val context: Context): () -> Unit {
    override fun invoke() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "I love using this app, it helps to improve and enhance your all photos and faces for free and it is absolutely amazing \uD83D\uDD25\uD83D\uDD25\uD83D\uDD25 https://bit.ly/example"
            )
            type = "text/plain"
        }
        // A null title gives the chooser the system's default heading, and the user picks a target
        // app on every share.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
