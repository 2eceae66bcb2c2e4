package ai.prinolix.photoeditor.gallery.ui.bindings;

import com.unity3d.mediation.p0;

import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener;

/**
 * i picks the action: 0 logs and then calls onAction, treating a null listener as a no-op. Any
 * other value casts t to p0.
 */
public final class BindingRunnable implements Runnable {
    public final int i;
    public final Object t;

    public BindingRunnable(Object obj, int i) {
        this.i = i;
        this.t = obj;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                ActionListener actionListener = (ActionListener) this.t;
                timber.log.a.a_5.a("commitCallback()");
                if (actionListener != null) {
                    actionListener.onAction();
                    return;
                }
                return;
            default:
                p0 forwarder = (p0) this.t;
                forwarder.b.onInterstitialClosed(forwarder.a);
                return;
        }
    }
}
