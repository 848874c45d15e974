/* Stand-in for Pangle's interstitial load callback. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onError(int code, String message);
    void onAdLoaded(PAGInterstitialAd ad);
}
