/*
 * A posted Runnable that passes a text height percentage to whichever compare view the container
 * holds when it runs.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;

public final class SetTextHeightPercentTask implements Runnable {
    public final CompareContainer container;
    public final float value;

    public SetTextHeightPercentTask(CompareContainer compareContainer, float percent) {
        this.container = compareContainer;
        this.value = percent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        float percent = this.value;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        // The percent is passed on unchanged with no range check; if no view exists yet, the value
        // is dropped.
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            compareView.setTextBeforeAndAfterHeightPercent$framework_release(percent);
        }
    }
}
