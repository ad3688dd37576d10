/*
 * Stand-in for Google Mobile Ads' AdView: contacts no ad server; once loaded it takes its ad size
 * and shows as a plain solid box.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * The id is ignored here. The real view needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** The view must already be in its parent, whose layout params it resizes. */
    public void loadAd(AdRequest request) {
        float dp = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = adSize.width == ViewGroup.LayoutParams.MATCH_PARENT
                ? adSize.width : Math.round(adSize.width * dp);
        params.height = Math.round(adSize.height * dp);
        setLayoutParams(params);
        // A gray box stands in for a fetched ad. No listener is ever told of loading.
        setBackgroundColor(Color.LTGRAY);
    }
}
