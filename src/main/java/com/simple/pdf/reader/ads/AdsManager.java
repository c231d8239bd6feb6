package com.simple.pdf.reader.ads;

import android.app.Activity;
import android.content.Context;

import com.ads.control.admob.ConsentManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's ads: the user's GDPR consent and the interstitials. Consent types are AppConfig's
 * GDPR_OK_ALL (1), GDPR_OK_PART (2) and GDPR_DENY_ALL (3); ads can show under the first two.
 */
public class AdsManager {
    /** Told whether ads can show and the consent type they follow. */
    public interface ConsentCallback {
        void onResult(boolean canShowAds, int consentType);
    }

    /** Set when the splash ad timed out; cleared whenever a file is opened or the app exits. */
    public static boolean isFirst = false;
    /** Set when a consent check follows a stored deny-all; cleared when the app exits. */
    public static boolean isFirstShowConcentByDenyAll = false;
    /** Whether the consent form is up now. */
    private static boolean isShowGDPR = false;

    private static AdsManager instance;

    /** The interstitial loaded and not yet shown, if any. */
    public InterstitialAd mInterstitialAd;
    /** Whether the last interstitial was loaded afresh instead of taken from mInterstitialAd. */
    public boolean isReloaded = false;

    private boolean loadAdsError = false;
    private Context appContext;

    public static synchronized AdsManager getInstance() {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    public static void setFirst(boolean first) {
        isFirst = first;
    }

    public static void setShowGDPR(boolean showGDPR) {
        isShowGDPR = showGDPR;
    }

    public static boolean isShowGDPR() {
        return isShowGDPR;
    }

    /** Whether the user's consent lets ads show. */
    public boolean getConsentResult() {
        return ConsentManager.getInstance().canShowAds();
    }

    /** Whether the last ad load failed. */
    public boolean getLoadAdsError() {
        return loadAdsError;
    }

    public void setLoadAdsError(boolean loadAdsError) {
        this.loadAdsError = loadAdsError;
    }

    /** Keeps the application context, on which later ads load so no activity is held. */
    public void init(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    /**
     * Brings the consent up to date and tells the callback, on the main thread. storedType is the
     * type answered last time.
     */
    public void checkGDPR(Activity activity, int storedType, ConsentCallback callback) {
        if (storedType == ConsentManager.CONSENT_DENIED) isFirstShowConcentByDenyAll = true;
        ConsentManager.getInstance().requestConsentInfo(activity, callback::onResult);
    }

    public void forceShowGDPR(Activity activity, ConsentCallback callback) {
        forceShowGDPR(activity, callback, null);
    }

    /** Shows the consent form; the callback hears the answer, then onClosed runs. */
    public void forceShowGDPR(Activity activity, ConsentCallback callback, Runnable onClosed) {
        isShowGDPR = true;
        ConsentManager.getInstance().showForm(activity, (canShowAds, consentType) -> {
            isShowGDPR = false;
            callback.onResult(canShowAds, consentType);
            if (onClosed != null) onClosed.run();
        });
    }

    /** loadInterAds for a file opened from another app: always a fresh ad, shown once loaded. */
    public void loadInterAdsWith(Activity activity, String adUnitId, boolean isReload,
                                 FullScreenContentCallback callback) {
        loadInterAds(activity, adUnitId, isReload, callback, true, true);
    }

    /**
     * Gets an interstitial for the ad unit: the kept one when it is of that unit, unless isReload
     * or isOpenFromOtherApp asks for a fresh one. With isShow it is shown over the activity once
     * ready (the callback hears it shown and dismissed); without, it is kept for later. A failed
     * load sets loadAdsError and reaches the callback as a failure to show.
     */
    public void loadInterAds(Activity activity, String adUnitId, boolean isReload,
                             FullScreenContentCallback callback, boolean isShow,
                             boolean isOpenFromOtherApp) {
        InterstitialAd kept = mInterstitialAd;
        if (kept != null && !isReload && !isOpenFromOtherApp && adUnitId.equals(kept.getAdUnitId())) {
            isReloaded = false;
            if (isShow) show(activity, kept, callback);
            return;
        }
        isReloaded = true;
        Context context = appContext != null ? appContext : activity.getApplicationContext();
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loadAdsError = false;
                mInterstitialAd = ad;
                if (isShow) show(activity, ad, callback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                loadAdsError = true;
                mInterstitialAd = null;
                if (callback != null) callback.onAdFailedToShowFullScreenContent(adError);
            }
        });
    }

    /** An ad shows once, so it is no longer kept. */
    private void show(Activity activity, InterstitialAd ad, FullScreenContentCallback callback) {
        if (mInterstitialAd == ad) mInterstitialAd = null;
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }
}
