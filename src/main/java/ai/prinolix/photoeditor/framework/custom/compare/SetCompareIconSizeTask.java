/*
 * Bundles a CompareContainer with an icon size in dp as a Runnable so the change can be queued.
 * The container's compare view is looked up only when the task runs.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;
import ai.prinolix.photoeditor.framework.utils.DimensionUtils;

/**
 * The size is given in dp and converted to pixels when applied. It does nothing while the
 * container has no compare view.
 */
public final class SetCompareIconSizeTask implements Runnable {
    public final CompareContainer container;
    public final float value;

    public SetCompareIconSizeTask(CompareContainer compareContainer, float size) {
        this.container = compareContainer;
        this.value = size;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        float size = this.value;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            // Converted with the system display density at run time, so at density 2.0 a size of
            // 12 becomes 24 pixels.
            compareView.setCompareIconSize$framework_release(DimensionUtils.dpToPx(size));
        }
    }
}
