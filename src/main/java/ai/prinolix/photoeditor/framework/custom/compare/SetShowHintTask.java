/*
 * A posted Runnable that passes a show-hint flag to whichever compare view the container holds
 * when it runs.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import kotlin.jvm.internal.Intrinsics;

public final class SetShowHintTask implements Runnable {
    public final CompareContainer container;
    public final boolean value;

    public SetShowHintTask(CompareContainer compareContainer, boolean showHint) {
        this.container = compareContainer;
        this.value = showHint;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        boolean showHint = this.value;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        // The field is read at run time, not at creation, so a view swapped in later gets the flag
        // only through the copy made in CreateCompareViewTask.
        CompareView compareView = compareContainer.compareView;
        // With no view yet the flag is dropped here.
        if (compareView != null) {
            compareView.setShowHint$framework_release(showHint);
        }
    }
}
