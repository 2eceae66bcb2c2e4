/*
 * Connects the enhance fragment to the EnhanceScreen composable. Each invocation reads the current
 * values of the shared Compose states and passes them as plain arguments, along with the
 * fragment's analytics, ads, preferences and activity. User actions come back through five
 * callbacks: select a model and start enhancing, switch to a suggested model, save a result to the
 * gallery, open the gallery, or open the premium screen. The insets class builds a new content
 * object inside ProvideWindowInsets and invokes it.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.utils.ImageFormat
import ai.prinolix.photoeditor.framework.utils.saveImageToGallery
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.accompanist.insets.ProvideWindowInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds state handles rather than values, so reading .value inside invoke is what ties the
 * composition to later changes.
 */
internal class EnhanceScreenContent(
    private val fragment: EnhanceFragment,
    private val modelState: State<EnhanceModel?>,
    private val uriState: State<Uri?>,
    private val enhancedUriState: State<Uri?>,
    private val savedUriState: State<Uri?>,
    private val variantState: State<EnhanceVariant?>,
    private val loadingState: State<Boolean>,
    private val errorState: State<Boolean>,
    private val premiumState: State<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
            // Arguments are positional, so their order must match EnhanceScreen's parameters;
            // premium comes before loading and error here.
            EnhanceScreen(
                fragment.analytics,
                fragment.ads,
                fragment.rewardedAdProvider,
                fragment.preferences,
                modelState.value,
                uriState.value,
                enhancedUriState.value,
                savedUriState.value,
                variantState.value,
                premiumState.value,
                loadingState.value,
                errorState.value,
                LocalContext.current,
                fragment.requireActivity(),
                { model, variant ->
                    fragment.viewModel.selectModel(model, variant)
                    // The model is selected before the enhancement starts, because startEnhance
                    // takes no model or variant of its own.
                    fragment.viewModel.startEnhance()
                },
                { suggestion ->
                    val viewModel = fragment.viewModel
                    // first throws NoSuchElementException if no repository model has the
                    // suggestion's id; the variant is cleared to null.
                    viewModel.selectModel(
                        viewModel.modelRepository.getEnhanceModels().first { it.id == suggestion.id },
                        null
                    )
                    // The suggested model runs on the enhanced result, or on the input while there
                    // is none. This throws if both uris are null.
                    fragment.viewModel.savedState["imageUri"] = (enhancedUriState.value ?: uriState.value)!!
                },
                { uri, model, variant ->
                    val viewModel = fragment.viewModel
                    val analytics = fragment.analytics
                    // Origin is computed synchronously from the tapped model and variant, before
                    // the coroutine is launched.
                    val origin = originOf(model, variant)
                    // Runs in the view model's scope, so the save is not tied to the fragment's
                    // view and is cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        // toFile accepts only file-scheme uris and throws IllegalArgumentException
                        // for any other, such as a content uri.
                        val absolutePath = uri.toFile().absolutePath
                        // Writing to the gallery runs on the IO dispatcher, and the coroutine
                        // resumes on its launch dispatcher afterwards.
                        val savedUri = withContext(Dispatchers.IO) {
                            saveImageToGallery(absolutePath, ImageFormat.JPEG, context)
                        }
                        // Tracked only after the save returns, using the premium flag as read at
                        // that moment.
                        analytics.track(AnalyticsEvent.ImageSavedEvent(origin, viewModel.isPremium.value))
                        // Set last, so the saved uri is published only after the save and the
                        // tracking have completed.
                        viewModel.savedUri.value = savedUri
                    }
                },
                {
                    fragment.findNavController().navigate(EditorNavDirections.actionToGallery())
                },
                {
                    // Navigates to the premium screen with its generated direction's boolean
                    // argument set to false.
                    fragment.findNavController().navigate(EditorNavDirections.GlobalEditorToPremium(false))
                }
            )
    }
}

// Wraps [EnhanceScreenContent] in a keyed composable lambda.
internal class EnhanceScreenInsetsContent(
    private val fragment: EnhanceFragment,
    private val modelState: State<EnhanceModel?>,
    private val uriState: State<Uri?>,
    private val enhancedUriState: State<Uri?>,
    private val savedUriState: State<Uri?>,
    private val variantState: State<EnhanceVariant?>,
    private val loadingState: State<Boolean>,
    private val errorState: State<Boolean>,
    private val premiumState: State<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
            ProvideWindowInsets(
                false,
                false,
                {
                    // A fresh EnhanceScreenContent is built each time this lambda runs; it keeps
                    // only the handles passed in, so every run reads the same states.
                    EnhanceScreenContent(
                        fragment,
                        modelState,
                        uriState,
                        enhancedUriState,
                        savedUriState,
                        variantState,
                        loadingState,
                        errorState,
                        premiumState,
                        context
                    )()
                }
            )
    }
}
