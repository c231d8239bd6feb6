// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner whose load fills at
// once with the stand-in's own plain ad; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A banner. {@link #loadAd} shows the plain ad at the set size and tells the listener it loaded. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Fills the banner with the plain ad, then tells the listener it loaded and was seen. */
    public void loadAd(AdRequest request) {
        StandInAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            View ad = StandInAd.newView(getContext(), StandInAd.LABEL);
            int width = adSize != null ? adSize.getWidthInPixels(getContext()) : LayoutParams.MATCH_PARENT;
            int height = adSize != null ? adSize.getHeightInPixels(getContext()) : LayoutParams.WRAP_CONTENT;
            addView(ad, new LayoutParams(width, height));
            if (adListener != null) {
                adListener.onAdLoaded();
                if (!paused) adListener.onAdImpression();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Drops the ad and the listener; later loads do nothing. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
    }
}
