// Stand-in for the ads library's entry point (com.ads.control.ads.AperoAd): banners are the
// stand-in AdView, filled at once with its plain ad; no network.
package com.ads.control.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.WeakHashMap;

/** Loads banners for activities; each activity holds the banner it loaded last. */
public final class AperoAd {
    private static final AperoAd INSTANCE = new AperoAd();

    private final Map<Activity, AdView> banners = new WeakHashMap<>();

    private AperoAd() {
    }

    public static AperoAd getInstance() {
        return INSTANCE;
    }

    /** Loads a full-width anchored banner for the ad unit and keeps it as the activity's banner. */
    public void loadBanner(Activity activity, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp));
        adView.loadAd(new AdRequest.Builder().build());
        banners.put(activity, adView);
    }

    /** The banner the activity loaded last, or null. */
    public AdView getBanner(Activity activity) {
        return banners.get(activity);
    }
}
