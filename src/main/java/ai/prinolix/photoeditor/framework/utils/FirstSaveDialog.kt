/*
 * Builds and shows a RateUsDialog with the caller's analytics, passing the same onContinue both to
 * the dialog and to the RatingCallback that the dialog is given.
 */
package ai.prinolix.photoeditor.framework.utils

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.photoeditor.framework.dialogs.RateUsDialog
import android.content.Context

/**
 * The dialog of the first save: it asks for a rating, and [onContinue] runs once the user rates
 * or closes it.
 */
fun Context.showFirstSaveDialog(analytics: AnalyticsConsumer, onContinue: () -> Unit) {
    RateUsDialog(this, analytics, onContinue, RatingCallback(analytics, this, onContinue)).show()
}
