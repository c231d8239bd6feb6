// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): no ad network is reached.
package com.google.android.gms.ads;

/** A request for an ad. The stand-in's ads need no targeting, so a request carries nothing. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
