// Stand-in for an AppLovin native ad: type only.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {}
