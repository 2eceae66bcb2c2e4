/*
 * Wraps the Context that SaveAsPdfJob reads through the view model.
 */
package ai.prinolix.share

import android.content.Context

class ShareStorage(val context: Context)
