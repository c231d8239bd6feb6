// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.MediaView).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAd;

/** Shows a native ad's main image: for the stand-in's plain ads, a block of the ad colour. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        setBackgroundColor(mediaContent != null ? StandInAd.COLOR : Color.TRANSPARENT);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
