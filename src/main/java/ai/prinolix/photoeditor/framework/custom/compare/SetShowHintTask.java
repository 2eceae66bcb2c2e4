package ai.prinolix.photoeditor.framework.custom.compare;

import com.bumptech.glide.load.engine.t;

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
        t.g(compareContainer, "this$0");
        CompareView compareView = compareContainer.compareView;
        if (compareView != null) {
            compareView.setShowHint$framework_release(showHint);
        }
    }
}
