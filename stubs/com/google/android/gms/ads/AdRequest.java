/*
 * Stand-in for Google Mobile Ads' AdRequest: carries nothing, since the stand-in ads fetch nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request. The real builder also takes keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
