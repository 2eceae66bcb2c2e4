/*
 * Runnable that branches on kind when run: kind 0 casts target to ShareFragment and plays the
 * binding's saveAnimation, and any other kind returns without effect.
 */
package ai.prinolix.share;

import ai.prinolix.share.databinding.ShareBaseBinding;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 plays the save animation of a {@link ShareFragment}.
 */
public final class DeferredActionRunnable implements Runnable {

    /**
     * Kind 0 requires a ShareFragment target.
     */
    public final int kind;
    /**
     * Cast only inside run, so a wrong type surfaces as ClassCastException when run, not at
     * construction.
     */
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ShareFragment shareFragment = ((ShareFragment) target);
                Intrinsics.checkNotNullParameter(shareFragment, "this$0");
                ShareBaseBinding shareBaseBinding = shareFragment.binding;
                // A null binding or a null saveAnimation ends the run without effect, and no
                // exception is thrown.
                if (shareBaseBinding == null) {
                        return;
                }
                LottieAnimationView lottieAnimationView = shareBaseBinding.saveAnimation;
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
                return;
            }
        }
    }
}
