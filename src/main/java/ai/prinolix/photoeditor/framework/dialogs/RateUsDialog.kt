/*
 * Shows a rating dialog that can't be cancelled and whose icon and button text follow the chosen
 * star rating. onCreate fills binding, logs a screen view, shows feedback for the stored rating
 * and attaches listener objects to the rating bar, smiley view and rate button. showRatingFeedback
 * maps a rating onto the ratingItems table, and ResetRatingListener sets the bar back to zero when
 * an animation ends.
 */
package ai.prinolix.photoeditor.framework.dialogs

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.photoeditor.framework.databinding.RateUsBaseBinding
import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirator.facefix.R

class RateUsDialog(
    context: Context,
    val analytics: AnalyticsConsumer,
    val onDismiss: () -> Unit,
    val onRatingChanged: (Float) -> Unit
) : Dialog(context) {

    /**
     * Null until onCreate inflates the layout, so calling showRatingFeedback before then changes
     * nothing.
     */
    var binding: RateUsBaseBinding? = null
    var rating = 0f

    fun showRatingFeedback(rating: Float) {
        for (ratingItem in ratingItems) {
            // Picks the first item whose rating is at least the given one: 2.5 lands on item 3
            // with the depressed icon, and anything above 5 matches no item and leaves the views
            // unchanged.
            if (rating <= ratingItem.rating) {
                binding?.apply {
                    rateIconView.setImageResource(ratingItem.image)
                    rateButton.text = context.getText(ratingItem.text)
                }
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RateUsBaseBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false)
        analytics.track(AnalyticsEvent.ScreenViewEvent(RateUsDialog::class.java, "RateUsDialog"))

        binding?.let { binding ->
            showRatingFeedback(rating)

            binding.ratingBar.setOnRatingChangeListener(RatingDialogListener(binding, this))

            binding.smileyView.setOnClickListener(DialogCloseClickListener(this))

            binding.rateButton.setOnClickListener(DialogConfirmClickListener(this))

            // Posting queues the runnable on the rating bar's message queue, so it runs after
            // onCreate returns.
            binding.ratingBar.post(DeferredActionRunnable(binding, 0))
        }
    }

    data class RateUsUiModel(
        val rating: Int = 5,
        @DrawableRes val image: Int = R.drawable.ic_emoji_in_love,
        @StringRes val text: Int = R.string.rate_on_playstore
    ) {
        /**
         * Items built with this constructor show the R.string.sure text, so in ratingItems only
         * the default item shows the Play Store text.
         */
        constructor(rating: Int, @DrawableRes image: Int) : this(rating, image, R.string.sure)
    }

    /**
     * Clears the rating and shows the happy emoji once the animation ends.
     */
    class ResetRatingListener(private val binding: RateUsBaseBinding) : Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator) {}

        /**
         * Sets the happy icon directly rather than through showRatingFeedback, which would pick
         * the sad icon for a rating of 0.
         */
        override fun onAnimationEnd(animator: Animator) {
            binding.ratingBar.rating = 0f
            binding.rateIconView.setImageResource(R.drawable.ic_emoji_happy)
        }

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    }

    companion object {
        val ratingItems = listOf(
            RateUsUiModel(0, R.drawable.ic_emoji_sad),
            RateUsUiModel(1, R.drawable.ic_emoji_sad),
            RateUsUiModel(2, R.drawable.ic_emoji_confused),
            RateUsUiModel(3, R.drawable.ic_emoji_depressed),
            RateUsUiModel(4, R.drawable.ic_emoji_happy),
            RateUsUiModel()
        )
    }

}
