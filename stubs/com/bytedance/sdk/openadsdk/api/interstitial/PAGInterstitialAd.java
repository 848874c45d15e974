/*
 * Stand-in for Pangle's interstitial ad. putAd puts an ad with its price up for a slot; loading a
 * slot with no ad answers onError. The win or loss notice sent is kept on the ad.
 */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PAGInterstitialAd implements PAGClientBidding {
    private static final Map<String, PAGInterstitialAd> ads = new ConcurrentHashMap<>();
    private final Map<String, Object> mediaExtraInfo;
    private PAGInterstitialAdInteractionListener interactionListener;
    public Double winPrice;
    public Double lossPrice;

    private PAGInterstitialAd(double price) {
        mediaExtraInfo = Collections.singletonMap("price", price);
    }

    public static PAGInterstitialAd putAd(String slotId, double price) {
        PAGInterstitialAd ad = new PAGInterstitialAd(price);
        ads.put(slotId, ad);
        return ad;
    }

    /**
     * Answers at once on the calling thread, unlike Pangle, which answers when its ad request
     * returns.
     */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGInterstitialAd ad = ads.get(slotId);
        if (ad == null) {
            listener.onError(20001, "no fill for " + slotId);
        } else {
            listener.onAdLoaded(ad);
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Reports showed and then dismissed at once, unlike Pangle, which reports dismissal when the
     * user closes the ad.
     */
    public void show(Activity activity) {
        if (interactionListener != null) {
            interactionListener.onAdShowed();
            interactionListener.onAdDismissed();
        }
    }

    @Override
    public void win(Double auctionPrice) {
        winPrice = auctionPrice;
    }

    @Override
    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        lossPrice = auctionPrice;
    }
}
