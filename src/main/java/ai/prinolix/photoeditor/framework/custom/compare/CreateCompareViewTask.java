/*
 * Replaces a CompareContainer's compare view with a fresh one built from the before and after
 * bitmaps. The container's hint and text color settings are copied onto the new view, the
 * container field is switched over, the before image is shown and the new view is added. The old
 * view is then taken away by a CompareDeferredAction posted 100 ms later.
 */
package ai.prinolix.photoeditor.framework.custom.compare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCompareViewTask implements Runnable {
    public final CompareContainer container;
    public final Bitmap before;
    public final Bitmap after;

    public CreateCompareViewTask(CompareContainer compareContainer, Bitmap beforeImage, Bitmap afterImage) {
        this.container = compareContainer;
        this.before = beforeImage;
        this.after = afterImage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompareContainer compareContainer = this.container;
        Bitmap beforeImage = this.before;
        Bitmap afterImage = this.after;
        Intrinsics.checkNotNullParameter(compareContainer, "this$0");
        Intrinsics.checkNotNullParameter(beforeImage, "$beforeImage");
        Intrinsics.checkNotNullParameter(afterImage, "$afterImage");
        // The old view is read before the field is reassigned so the deferred removal can still
        // reach it; it is null on the first call.
        CompareView compareView = compareContainer.compareView;
        Context context = compareContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Each call builds a new view instead of reusing the old one, so settings applied only to
        // the old view are lost unless copied below.
        CompareView newCompareView = new CompareView(context, beforeImage, afterImage);
        // The new view is attached hidden.
        newCompareView.setVisibility(View.INVISIBLE);
        // Copying from the container is needed because the Set*Task runnables change only the view
        // current when they run.
        newCompareView.setShowHint$framework_release(compareContainer.getShowHint());
        newCompareView.setTextColor$framework_release(compareContainer.getTextColor());
        // The field is switched before showImage and addView, so code reading compareView from
        // here on sees the new view.
        compareContainer.compareView = newCompareView;
        compareContainer.showImage(beforeImage, true);
        // For the next 100 ms both the old and the new view are children of the container.
        compareContainer.addView(compareContainer.compareView);
        // The previous view is removed only after the new one has been laid out
        compareContainer.postDelayed(new CompareDeferredAction(compareView, compareContainer, 0), 100L);
    }
}
