/*
 * Ties a VideoView held in Compose MutableState to the owner's lifecycle: ON_START calls start(),
 * ON_STOP calls stopPlayback(), and every other event is ignored. The state is read again at each
 * event, so a view assigned after registration is used. A null value skips the call, and the owner
 * argument is not used.
 */
package ai.prinolix.premium.ui.screens;

import android.widget.VideoView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLifecycleObserver implements LifecycleEventObserver {
    public final MutableState viewState;

    public VideoLifecycleObserver(MutableState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        State delegate = this.viewState;
        Intrinsics.checkNotNullParameter(delegate, "$view$delegate");
        if (event == Lifecycle.Event.ON_START) {
            VideoView videoView = (VideoView) delegate.getValue();
            if (videoView != null) {
                videoView.start();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            VideoView videoView = (VideoView) delegate.getValue();
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }
}
