/*
 * Bottom sheet that shows a selected EnhanceModel, read from the fragment arguments, with before
 * and after preview images. onCreateView binds the model and a one-time compare hint flag, and
 * wires the two buttons to EnhanceSummaryTask and EnhanceSummaryCloseTask. It then loads the two
 * preview bitmaps through Glide in a lifecycle coroutine and binds them as a ComparableImage.
 * onStart forces the sheet fully expanded and turns off dragging. preferences must be set before
 * onCreateView runs, since it is lateinit.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.enhance.databinding.DialogEnhanceSummaryBinding
import ai.prinolix.enhance.models.ComparableImage
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import ai.prinolix.photoeditor.framework.sharedpreferences.putPreference
import ai.prinolix.photoeditor.framework.utils.BitmapTarget
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirator.facefix.R
import kotlin.math.max
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A bottom sheet dialog fragment that shows details about the [EnhanceModel] selected by the user.
 */
class EnhanceSummaryDialog : SummaryBaseDialog() {

    lateinit var preferences: AppPreferences

    lateinit var analytics: AnalyticsConsumer
    /**
     * Resolved lazily on first access, so reading it when the arguments hold no parcelable under
     * "model" throws IllegalArgumentException.
     */
    val model: EnhanceModel by lazy {
        arguments?.getParcelable<EnhanceModel>("model")
            ?: throw IllegalArgumentException("Can't find model using key model")
    }

    fun getBottomSheetDialog(): BottomSheetDialog? {
        return dialog as? BottomSheetDialog
    }

    /**
     * Each call returns a new wrapper around the base context with EnhanceTheme applied, so
     * anything built from this context uses that theme.
     */
    override fun getContext(): Context {
        return ContextThemeWrapper(super.getContext(), R.style.EnhanceTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogEnhanceSummaryBinding>(
            inflater, R.layout.dialog_enhance_summary, container, false
        )
        binding.setModel(model)
        binding.notifyChange()
        // Reads the flag, defaulting to true, and clears it at once. The compare hint therefore
        // shows only on the first opening of this dialog, and later openings read false.
        val value = preferences.preferences.getBoolean("show_compare_hints", true)
        preferences.preferences.putPreference(
            "show_compare_hints",
            false
        )
        binding.setShowHint(value)
        binding.setSecondaryClickListener(EnhanceSummaryTask(this, 0))
        binding.invalidateAll()
        binding.executePendingBindings()
        binding.setPrimaryClickListener(EnhanceSummaryCloseTask(this))
        lifecycleScope.launch {
            val preloadUrls = mutableListOf<String>().also {
                val base = CipherKeys.secret4
                it.add("$base/${model.name}/before.webp")
                it.add("$base/${model.name}/after.webp")
            }
            // Loads the images in parallel chunks, keeping the original order
            val bitmaps = coroutineScope {
                // Chunk size is size/6 with a floor of 1. With the two URLs here, 2/6 is 0, so
                // each chunk holds one URL and both load concurrently.
                val chunks = preloadUrls.chunked(max(1, preloadUrls.size / 6))
                chunks
                    .map { async { it.map { url -> loadBitmap(context, url) } } }
                    .map { it.await() }
                    .flatten()
            }
            // Indexes 0 and 1 rely on flatten keeping the before-then-after order in which
            // preloadUrls was built.
            binding.setUiState(ComparableImage(bitmaps[0], bitmaps[1]))
        }
        // Runs before the coroutine finishes, so the ui state is bound later, when both bitmaps
        // arrive.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Suspends until BitmapTarget resumes the continuation with the Glide result. The image is
     * center-cropped and given rounded corners with a 96-pixel radius.
     */
    private suspend fun loadBitmap(context: Context, url: String): Bitmap {
        return suspendCancellableCoroutine { continuation ->
            Glide.with(context).asBitmap().load(url).centerCrop().transform(RoundedCorners(96))
                .into(BitmapTarget(continuation))
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getBottomSheetDialog()
        if (dialog != null) {
            val behavior = dialog.behavior
            if (behavior != null) {
                // Expanded and non-draggable, so the sheet cannot be collapsed or swiped away by
                // dragging.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }
    }
}
