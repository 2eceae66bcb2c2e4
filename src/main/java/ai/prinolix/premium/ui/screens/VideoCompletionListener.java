/*
 * Completion listener that calls start() on the held VideoView each time playback completes, so
 * the clip loops; the MediaPlayer argument is not used.
 */
package ai.prinolix.premium.ui.screens;

import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(this.videoView, "$this_apply");
        this.videoView.start();
    }
}
