/*
 * Runs one deferred step for the rating dialog, chosen by kind. Kind 0 casts target to the
 * dialog's binding and starts a 1.5-second integer animation over its rating bar. Any other kind
 * does nothing.
 */
package ai.prinolix.photoeditor.framework.dialogs;

import ai.prinolix.photoeditor.framework.databinding.RateUsBaseBinding;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred action of the rating dialog: kind 0 takes a RateUsBaseBinding and plays the stars'
 * intro animation.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    RateUsBaseBinding binding = (RateUsBaseBinding) this.target;
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    // The animated range runs from 0 to numStars + 1, so with five stars the
                    // update listener sees values 0 through 6.
                    ValueAnimator animator = ValueAnimator.ofInt(0, binding.ratingBar.getNumStars() + 1);
                    animator.addUpdateListener(new RatingAnimatorListener(binding));
                    animator.addListener(new RateUsDialog.ResetRatingListener(binding));
                    animator.setDuration(1500L);
                    animator.start();
                    return;
                }
        }
    }
}
