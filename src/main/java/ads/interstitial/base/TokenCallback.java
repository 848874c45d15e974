/*
 * Receives both bid tokens when a BidTokenTask finishes.
 */
package ads.interstitial.base;

public interface TokenCallback {

    public void onTokensReady(String applovinToken, String facebookToken);
}
