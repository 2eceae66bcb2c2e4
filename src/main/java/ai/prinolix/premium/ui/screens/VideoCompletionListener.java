package ai.prinolix.premium.ui.screens;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.bumptech.glide.load.engine.t;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoCompletionListener(VideoView $videoView) {
        this.videoView = $videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        VideoView this_$iv = this.videoView;
        t.g(this_$iv, "$this_apply");
        this_$iv.start();
    }
}
