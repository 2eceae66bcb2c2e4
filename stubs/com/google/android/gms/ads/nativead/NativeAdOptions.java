// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// NativeAdOptions holds the video options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) { this.videoOptions = videoOptions; }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public static class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public NativeAdOptions build() { return new NativeAdOptions(videoOptions); }
    }
}
