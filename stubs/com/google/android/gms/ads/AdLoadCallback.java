// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback).
package com.google.android.gms.ads;

/** Told when a full-screen ad has loaded or could not load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
