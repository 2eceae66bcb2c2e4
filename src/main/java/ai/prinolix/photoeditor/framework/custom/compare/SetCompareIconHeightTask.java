/*
 * Bundles a CompareContainer with an icon height as a Runnable so the change can be queued and
 * applied later. The compare view is read when the task runs, not when it is built, so a view
 * attached in between still receives the height.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs later with the height captured at construction. It does nothing while the container has no
 * compare view.
 */
public final class SetCompareIconHeightTask implements Runnable {
    public final CompareContainer container;
    public final float value;

    public SetCompareIconHeightTask(CompareContainer compareContainer, float height) {
        this.container = compareContainer;
        this.value = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        float height = this.value;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            // The height is passed through unconverted, unlike SetCompareIconSizeTask, which
            // converts dp to pixels.
            compareView.setCompareIconHeight$framework_release(height);
        }
    }
}
