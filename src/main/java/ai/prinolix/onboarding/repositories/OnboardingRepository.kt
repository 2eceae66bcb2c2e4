/*
 * Builds onboarding pages from the enhance models that carry onboarding data. Known titles get
 * descriptions from string resources, and image names are resolved to drawable IDs. items is
 * computed once, when the repository is constructed.
 */
package ai.prinolix.onboarding.repositories

import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.onboarding.models.OnboardingComparison
import ai.prinolix.onboarding.models.OnboardingItem
import android.content.Context
import com.mirator.facefix.R

class OnboardingRepository(
    private val context: Context,
    repository: EnhanceRepository
) {
    /**
     * Models without onboarding data are filtered out first, and the !! below relies on that
     * filter.
     */
    val items = repository.getEnhanceModels().filter { it.onboarding != null }.map { item ->
        val title = item.title
        val data = item.onboarding!!
        // Only the exact titles Enhance, Colorise and Beautify use string resources; any other
        // title keeps the model's own description.
        val description = when (title) {
            "Enhance" -> context.resources.getString(R.string.enhance_desc)
            "Colorise" -> context.resources.getString(R.string.color_desc)
            "Beautify" -> context.resources.getString(R.string.beautify_desc)
            else -> data.description
        }

        // getIdentifier looks the drawable up by name in this package and returns 0 when no
        // drawable has that name.
        val before = context.resources.getIdentifier(
            data.comparison.before, "drawable", context.packageName
        )

        val after = context.resources.getIdentifier(
            data.comparison.after, "drawable", context.packageName
        )

        OnboardingItem(
            title = title,
            description = description,
            comparison = OnboardingComparison(before, after)
        )
    }
}
