// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): the stand-in's own
// plain native ad; no network.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAd;

/**
 * A native ad: its assets are filled in by the app's own views. The stand-in's ad has a headline,
 * body, call to action, icon and an image as media; it names no price, store, rating or advertiser,
 * which a real ad may also leave out.
 */
public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final MediaContent mediaContent;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = new Image(new ColorDrawable(StandInAd.COLOR));
        this.mediaContent = new MediaContent(false);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return destroyed ? null : mediaContent;
    }

    /** Releases the ad; its media is gone afterwards. */
    public void destroy() {
        destroyed = true;
    }

    /** Called with each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** One image asset of a native ad. */
    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
