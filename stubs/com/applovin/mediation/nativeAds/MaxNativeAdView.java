// Stand-in for an AppLovin native ad view (obfuscated member): plain, no-op.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) {}
}
