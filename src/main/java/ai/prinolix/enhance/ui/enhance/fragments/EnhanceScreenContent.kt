package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ComposeUtils
import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.utils.ImageFormat
import ai.prinolix.photoeditor.framework.utils.ImageSaver
import android.content.Context
import android.net.Uri
import androidx.compose.animation.a1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.google.accompanist.insets.o
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EnhanceScreenContent(
    private val fragment: EnhanceFragment,
    private val modelState: State<EnhanceModel>,
    private val uriState: State<Uri?>,
    private val originalUriState: State<Uri?>,
    private val suggestionUriState: State<Uri?>,
    private val variantState: State<EnhanceVariant?>,
    private val loadingState: State<Boolean>,
    private val savingState: State<Boolean>,
    private val premiumState: State<Boolean>,
    private val context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller reports nothing changed and the composer allows skipping, the previous
        // output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            EnhanceScreen(
                fragment.analytics,
                fragment.googleAds,
                fragment.remoteAd,
                fragment.prefs,
                modelState.value,
                uriState.value,
                originalUriState.value,
                suggestionUriState.value,
                variantState.value,
                loadingState.value,
                savingState.value,
                premiumState.value,
                null,
                null,
                { model, variant ->
                    fragment.viewModel.selectModel(model, variant)
                    // Picking a model starts enhancing at once, with no separate confirm step.
                    fragment.viewModel.startEnhance()
                },
                { suggestion ->
                    val viewModel = fragment.viewModel
                    viewModel.selectModel(
                        viewModel.modelRepository.getModels().first { it.id == suggestion.id },
                        null
                    )
                    // Restores the original image so the suggested model runs on it rather than on
                    // an enhanced result. This throws if both uris are null.
                    fragment.viewModel.savedState["imageUri"] = (originalUriState.value ?: uriState.value)!!
                },
                { uri, model, variant ->
                    val viewModel = fragment.viewModel
                    val analytics = fragment.analytics
                    // Worked out before launching, so the logged origin matches the model and
                    // variant that were passed in for this save.
                    val origin = originOf(model, variant)
                    com.facebook.appevents.codeless.internal.d.g(viewModel).launch {
                        val absolutePath = androidx.compose.runtime.c.f(uri).absolutePath
                        // The save runs in the given context. The coroutine waits here, so logging
                        // and publishing happen only after it returns.
                        val savedUri = withContext(
                            kotlinx.coroutines.s0.c_3,
                            ImageSaver(absolutePath, ImageFormat.JPEG, context, null)
                        )
                        analytics.log(AnalyticsEvent.ImageSaved(origin, viewModel.featureName))
                        // Set last, after the event is logged, so any observer of savedUri sees a
                        // finished save.
                        viewModel.savedUri.value = savedUri
                    }
                },
                {
                    val directions = EditorNavDirections.actionToGallery()
                    a1.c(fragment).navigate(directions)
                },
                {
                    val directions = EditorNavDirections.GlobalEditorToPremium(false)
                    a1.c(fragment).navigate(directions)
                },
                composer,
                19173960,
                0,
                12288
            )
        }
    }
}

// Wraps [EnhanceScreenContent] in a keyed composable lambda.
internal class EnhanceScreenInsetsContent(
    private val fragment: EnhanceFragment,
    private val modelState: State<EnhanceModel>,
    private val uriState: State<Uri?>,
    private val originalUriState: State<Uri?>,
    private val suggestionUriState: State<Uri?>,
    private val variantState: State<EnhanceVariant?>,
    private val loadingState: State<Boolean>,
    private val savingState: State<Boolean>,
    private val premiumState: State<Boolean>,
    private val context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Uses the same skip rule as the inner content, so neither level rebuilds when nothing
            // changed.
            o.a(
                false,
                false,
                ComposeUtils.composableLambda(
                    composer,
                    1911473973,
                    EnhanceScreenContent(
                        fragment,
                        modelState,
                        uriState,
                        originalUriState,
                        suggestionUriState,
                        variantState,
                        loadingState,
                        savingState,
                        premiumState,
                        context
                    )
                ) as (Composer, Int) -> Unit,
                composer,
                384,
                3
            )
        }
    }
}
