// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): loads
// the stand-in's own plain full-screen ad at once and shows it as a network's ad is shown, then
// dismissed; no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAd;

/** A full-screen ad, shown once. */
public final class InterstitialAd {
    /** The error domain of the stand-in's show failures. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    /** Shown already, or asked to show over an activity that is going away. */
    public static final int ERROR_CODE_NOT_SHOWABLE = 1;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the unit: the plain ad is ready at once and handed to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        StandInAd.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /**
     * Shows the plain ad over the activity in a full-screen window, reports it shown and seen, then
     * closes it and reports it dismissed. An ad shows once; a second show, or a show over a
     * finishing activity, reports a show failure instead.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_NOT_SHOWABLE,
                        shown ? "The ad has already been shown." : "The activity is going away.",
                        ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
        Dialog window = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        window.setContentView(StandInAd.newView(activity, StandInAd.LABEL));
        window.setCancelable(false);
        window.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        StandInAd.post(() -> {
            if (window.isShowing()) window.dismiss();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
