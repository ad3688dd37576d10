/*
 * Stand-in for Google Mobile Ads' InterstitialAd: contacts no ad server; it loads at once, and
 * showing it logs its unit id under the tag "Ads" and closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Reports loaded at once instead of fetching in the background. It throws if no listener
        // is set.
        adListener.onAdLoaded();
    }

    public void show() {
        Log.i("Ads", adUnitId);
        // Closes right after logging. The real ad stays full screen until the user closes it.
        adListener.onAdClosed();
    }
}
