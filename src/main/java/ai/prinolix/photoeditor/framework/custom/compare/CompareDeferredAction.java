/*
 * A Runnable that CreateCompareViewTask posts with a delay. It holds two untyped references and
 * casts them according to its action code when it runs.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 removes the old compare view (first) from its container (second).
 */
public final class CompareDeferredAction implements Runnable {
    /**
     * Only action 0 does anything; any other value makes run() return without effect.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public CompareDeferredAction(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // first must be a CompareView or null and second a CompareContainer; other types
                // throw ClassCastException.
                CompareView compareView = (CompareView) this.first;
                CompareContainer compareContainer = (CompareContainer) this.second;
                Intrinsics.checkNotNullParameter(compareContainer, "this$0");
                // first is null when the container had no view before this replacement, and then
                // nothing is removed.
                if (compareView != null) {
                    compareContainer.removeView(compareView);
                    return;
                }
                return;
        }
    }
}
