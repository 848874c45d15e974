/*
 * Callback set that ad adapters invoke to report requests, loads, shows, failures, clicks, closes,
 * completion and rewards.
 */
package ads.interstitial.base;

public interface AdEventListener {
    void onAdBidPrice(int ecpmPrice);
    void onAdBidAuction();
    void onAdLoaded();
    void onAdRequest();
    void onAdShow();
    void onAdShowFailed(String errorMsg);
    void onAdClick();
    void onAdClosed();
    void onAdCompleted();
    void onAdRewarded(String rewardType);
    void onAdLoadFailed();
}
