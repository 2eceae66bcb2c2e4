package ai.prinolix.premium.ui.screens;

import android.widget.VideoView;

import androidx.compose.runtime.e2;
import androidx.compose.runtime.r0;
import androidx.lifecycle.p;
import androidx.lifecycle.t;
import androidx.lifecycle.v;

public final class VideoLifecycleObserver implements t {
    public final r0 viewState;

    public VideoLifecycleObserver(r0 $view) {
        this.viewState = $view;
    }

    @Override
    public final void e(v $owner, p.b event) {
        e2 delegate = this.viewState;
        com.bumptech.glide.load.engine.t.g(delegate, "$view$delegate");
        if (event == p.b.ON_START) {
            VideoView videoView = (VideoView) delegate.getValue();
            if (videoView != null) {
                videoView.start();
            }
        } else if (event == p.b.ON_STOP) {
            VideoView videoView2 = (VideoView) delegate.getValue();
            if (videoView2 != null) {
                videoView2.stopPlayback();
            }
        }
    }
}
