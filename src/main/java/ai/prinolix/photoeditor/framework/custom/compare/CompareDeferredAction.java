package ai.prinolix.photoeditor.framework.custom.compare;

import com.bumptech.glide.load.engine.t;
import com.facebook.AccessToken;

/**
 * The action selects how first and second are cast. 0 is a compare view and its container, 1 is an
 * owner and callback, and any other value is two strings.
 */
public final class CompareDeferredAction implements Runnable {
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
                CompareView compareView = (CompareView) this.first;
                CompareContainer compareContainer = (CompareContainer) this.second;
                t.g(compareContainer, "this$0");
                // A null view comes from a container that had no previous view, and nothing is
                // removed.
                if (compareView != null) {
                    compareContainer.removeView(compareView);
                    return;
                }
                return;
            case 1:
                com.facebook.e owner = (com.facebook.e) this.first;
                AccessToken.a callback = (AccessToken.a) this.second;
                t.g(owner, "this$0");
                owner.a(callback);
                return;
            default:
                String queriedEvent = (String) this.first;
                String buttonText = (String) this.second;
                t.g(queriedEvent, "$queriedEvent");
                t.g(buttonText, "$buttonText");
                // The event is reported with an empty float array.
                com.facebook.appevents.suggestedevents.h.e_3.c(queriedEvent, buttonText, new float[0]);
                return;
        }
    }
}
