package ai.prinolix.photoeditor.framework.custom.compare

import ai.prinolix.photoeditor.framework.R
import ai.prinolix.photoeditor.framework.utils.dpToPx
import ai.prinolix.photoeditor.framework.utils.resize
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.min

class CompareContainer : FrameLayout {

    /**
     * Color of progress of container.
     */
    var progressColor: Int = Color.WHITE

    /**
     * Color to customize the textViews
     */
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            // The new value is applied through a posted task, so it takes effect after the current
            // call returns, not immediately.
            post(SetTextColorTask(this, value))
        }

    /**
     * Draws compare view above the image.
     */
    @JvmField var compareView: CompareView? = null

    /**
     * Height of compare main icon on the vertical side.
     * Can be a value between 0-100
     */
    var compareIconHeightPercent: Float = 66f
        set(value) {
            field = value
            post(SetCompareIconHeightTask(this, value))
        }

    /**
     * Size of the compare main icon.
     * Value is in dp.
     */
    var compareIconSize: Float = 40f
        set(value) {
            // The field stores pixels, but the posted task receives the original dp value.
            field = value.dpToPx()
            post(SetCompareIconSizeTask(this, value))
        }

    /**
     * Height Percent of the textViews on both sides.
     * Between 0 and 100
     */
    var textBeforeAndAfterHeightPercent: Float = 8f
        set(value) {
            field = value
            post(SetTextHeightPercentTask(this, value))
        }

    /**
     * Whether the hint is shown.
     */
    var showHint: Boolean = false
        set(value) {
            field = value
            post(SetShowHintTask(this, value))
        }

    companion object;

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // If the theme is null, all attributes are skipped and the defaults remain.
        val typedArray = context.theme?.obtainStyledAttributes(attrs, R.styleable.CompareContainer, 0, 0)

        typedArray?.apply {
            try {
                val beforeDrawable = getDrawable(1)
                val afterDrawable = getDrawable(0)
                // A compare view is created only when both drawables are present.
                if (beforeDrawable != null && afterDrawable != null)
                    setBeforeAndAfterImages(
                        beforeDrawable.toBitmap().resize(3000, 3000),
                        afterDrawable.toBitmap().resize(3000, 3000)
                    )
                // This setter posts a task rather than applying the color directly.
                textColor = getColor(4, Color.WHITE)
                progressColor = getColor(2, Color.WHITE)
                showHint = getBoolean(3, false)
            } catch (e: Throwable) {
                // Invalid attributes are ignored.
            }
            // This sits outside the try, so the array is recycled even when reading an attribute
            // throws. Attributes after the failing one keep their defaults.
            recycle()
        }
    }

    /**
     * Optionally shows a progress bar while the compare view is positioned.
     * Calculates the margins which fit the [image] inside this view
     * and applies them to the compare view.
     */
    fun showImage(image: Bitmap, progress: Boolean) {
        // The bar is added at once and later removed by IconPositionTask.
        val progressBar =
            if (progress) {
                ProgressBar(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // White is treated as "no custom color", so an explicit white keeps the
                    // default tint.
                    if (progressColor != Color.WHITE)
                        indeterminateTintList = ColorStateList.valueOf(progressColor)
                    addView(this)
                }
            } else null

        // Keeping image ratio same.
        val fraction: Float = min(
            width * 1f / (image.width * 1f),
            height * 1f / (image.height * 1f)
        )

        val margin = (width - image.width * fraction) / 2f
        val verticalMargin = (height - image.height * fraction) / 2f

        compareView?.post(
            IconPositionTask(
                margin, compareView!!, this, progressBar, verticalMargin
            )
        )
    }

    /**
     * Sets before and after images.
     */
    fun setBeforeAndAfterImages(beforeImage: Bitmap, afterImage: Bitmap) {
        post(CreateCompareViewTask(this, beforeImage, afterImage))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This re-fits the after bitmap to the new size, without a progress bar.
        compareView?.let { showImage(it.afterBitmap, false) }
    }

}
