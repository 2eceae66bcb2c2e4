/*
 * Copies each animation frame's value onto the rating bar; the animator must produce Int values,
 * because the cast fails on any other type.
 */
package ai.prinolix.photoeditor.framework.dialogs

import ai.prinolix.photoeditor.framework.databinding.RateUsBaseBinding
import android.animation.ValueAnimator

internal class RatingAnimatorListener(
    private val binding: RateUsBaseBinding,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        binding.ratingBar.rating = (animator.animatedValue as Int).toFloat()
    }
}
