// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MediaContent).
package com.google.android.gms.ads;

/** An ad's main image or video. The stand-in's plain ads have an image and no video. */
public final class MediaContent {
    private final VideoController videoController = new VideoController();
    private final boolean hasVideoContent;

    public MediaContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }
}
