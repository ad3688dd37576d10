/*
 * Shows the owning AD's interstitial as soon as it has loaded; closing it does nothing.
 */
package com.evdanor.eng_BITSAT;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener{

    final AD ad;
    AdLoadedListener(AD ad){
        super();
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        ad.mInterstitialAd.show();
    }

    @Override
    public void onAdClosed() {

    }
}
