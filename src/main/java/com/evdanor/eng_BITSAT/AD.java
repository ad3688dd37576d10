/*
 * Manages ads for a screen: one banner view and one interstitial. Callers set mAdFrameLayout and
 * mAdView first. addBannerAD then adds the view to the frame, picks its size from a code and loads
 * it. addInterstitialAd builds its own interstitial and gives it to AdLoadedListener, which shows
 * it as soon as it has loaded.
 */
package com.evdanor.eng_BITSAT;

import android.app.Fragment;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class AD extends Fragment {

    public FrameLayout mAdFrameLayout;
    Timer t = new Timer();
    public AdView mAdView;
    InterstitialAd mInterstitialAd;

    private static boolean isTimerStarted = false;
    private CountDownTimer myTimer;

    public AD(){

    }

    /**
     * bannerType 0 to 5 picks a size. Any other value, like 0 itself, gives the plain banner.
     */
    public void addBannerAD(int bannerType) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is attached before its size is set and before it loads. Both mAdFrameLayout and
        // mAdView must be set before this call, or it throws a NullPointerException.
        mAdFrameLayout.addView(mAdView);

        switch (bannerType){
            case 0:
                mAdView.setAdSize(AdSize.BANNER);
                break;
            case 1:
                mAdView.setAdSize(AdSize.LARGE_BANNER);
                break;
            case 2:
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case 3:
                mAdView.setAdSize(AdSize.FULL_BANNER);
                break;
            case 4:
                mAdView.setAdSize(AdSize.LEADERBOARD);
                break;
            case 5:
                mAdView.setAdSize(AdSize.SMART_BANNER);
            break;
            default :
                mAdView.setAdSize(AdSize.BANNER);
        }

        mAdView.loadAd(adRequest);
    }

    public void addInterstitialAd(Context ct, String unitid) {
        mInterstitialAd = new InterstitialAd(ct);
        mInterstitialAd.setAdUnitId(unitid);
        // The listener reads mInterstitialAd back through this object, so the field must be
        // assigned before any load finishes.
        mInterstitialAd.setAdListener(new AdLoadedListener(this));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
