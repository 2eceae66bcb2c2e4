/*
 * A posted Runnable that passes a text color to whichever compare view the container holds when it
 * runs.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;

public final class SetTextColorTask implements Runnable {
    public final CompareContainer container;
    public final int value;

    public SetTextColorTask(CompareContainer compareContainer, int color) {
        this.container = compareContainer;
        this.value = color;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        int color = this.value;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        // Read at run time, so the color reaches the current view; if there is none, nothing
        // changes here and a later view takes the container's color when created.
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            compareView.setTextColor$framework_release(color);
        }
    }
}
