/*
 * Stand-in for Google Mobile Ads' AdListener: what the stand-in ads report to.
 */
package com.google.android.gms.ads;

/**
 * Only two callbacks here. The real listener also has onAdFailedToLoad and onAdOpened.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
