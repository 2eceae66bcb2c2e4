/*
 * Drives ComposeImagePreviewDialog on the UI thread with a picked uri, a model, the premium flag
 * and a selection callback, then clicks through it with Compose test finders. show collects every
 * variant that confirm hands back, so a test checks both which variant was confirmed and how many
 * confirms happened. The model's title is also the text the tests click to confirm, and the
 * variants pair a default 2x with a premium 4x.
 */
package ai.prinolix.photoeditor.gallery.ui.legacy

import ai.prinolix.hostedIn
import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceSampleImage
import ai.prinolix.enhance.models.EnhanceVariant
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** The gallery's preview view as the fragment drives it: a picked photo, the model, premium or not. */
@RunWith(AndroidJUnit4::class)
class ComposeImagePreviewDialogTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = hostedIn(compose)

    /**
     * twice is the default variant, and fourTimes is the premium one.
     */
    private val twice = EnhanceVariant(default = true, id = 1, name = "2", title = "2x")
    private val fourTimes = EnhanceVariant(id = 2, name = "4", title = "4x", isPremium = true)

    /**
     * The title goes into the model twice, once lowercased and once as given.
     */
    private fun model(title: String, variants: List<EnhanceVariant>) = EnhanceModel(
        "", EnhanceSampleImage("a", "b"), emptyList(), 1, EnhanceImage("#000000", "#000000", "i"),
        title.lowercase(), title, emptyList(), variants,
    )

    /** Shows the dialog and returns the variants it hands back on confirm. */
    private fun show(model: EnhanceModel, premium: Boolean): List<EnhanceVariant?> {
        val picked = mutableListOf<EnhanceVariant?>()
        // runOnUiThread runs the block on the main thread and waits for it, so the dialog exists
        // before show returns.
        compose.runOnUiThread {
            val view = ComposeImagePreviewDialog(compose.activity, null)
            compose.activity.setContentView(view)
            view.setImageUri(Uri.parse("content://media/external/images/media/1"))
            view.setModel(model)
            view.setPremium(premium)
            view.setOnSelected { _, variant -> picked += variant }
            // visible is set only after the image, model, premium flag and callback are all in
            // place.
            view.visible.value = true
        }
        // The list is still empty here; it fills as clicks confirm.
        return picked
    }

    @Test
    fun nonPremiumUserIsOfferedAnAdAndConfirmsTheChosenVariant() {
        val picked = show(model("Enhance", listOf(twice, fourTimes)), premium = false)
        compose.onNodeWithText("Watch an ad").assertExists()
        // Selects the premium variant, then confirms with the button that shows the model's title.
        compose.onNodeWithText("4x").performClick()
        compose.onNodeWithText("Enhance").performClick()
        // Exactly one confirm, carrying the chosen 4x rather than the 2x default.
        assertEquals(listOf(fourTimes), picked)
    }

    @Test
    fun premiumUserIsNotOfferedAnAd() {
        show(model("Enhance", listOf(twice, fourTimes)), premium = true)
        compose.onNodeWithText("2x").assertExists()
        // With premium set, the 2x option still shows, but no ad offer does.
        compose.onNodeWithText("Watch an ad").assertDoesNotExist()
    }

    /** A model without variants (Colorise) used to crash on confirm. */
    @Test
    fun modelWithoutVariantsConfirmsWithNoVariant() {
        val picked = show(model("Colorise", emptyList()), premium = false)
        compose.onNodeWithText("Colorise").performClick()
        // With no variants, confirm still fires once and passes a null variant.
        assertEquals(listOf<EnhanceVariant?>(null), picked)
    }
}
