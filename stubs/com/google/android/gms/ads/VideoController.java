// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoController).
package com.google.android.gms.ads;

/** Controls an ad's video and reports its events to the set callbacks. */
public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    /** Told about a video's events; each method may be overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
