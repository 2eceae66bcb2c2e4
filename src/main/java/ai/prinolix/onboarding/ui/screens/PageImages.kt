package ai.prinolix.onboarding.ui.screens

import android.graphics.Bitmap

/**
 * The loaded before and after pictures of one onboarding page.
 */
data class PageImages(
    val before: Bitmap,
    val after: Bitmap
)
