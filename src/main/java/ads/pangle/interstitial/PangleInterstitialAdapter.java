/*
 * Pangle interstitial adapter in which bidding and loading share one ad. loadBid fetches the ad
 * and stores it with its price, notifyAuctionResult sends a win or loss to that ad, and loadAd
 * only reports whether an ad is held and attaches the interaction listener that forwards click,
 * show and close events. showAd then shows the held ad. The context must be an Activity, since
 * loadAd and showAd run on its UI thread.
 */
package ads.pangle.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.jh.utils.DebugLog;
import com.pdragon.common.utils.TypeUtil;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import ads.interstitial.base.AdEventListener;
import ads.interstitial.base.BaseInterstitialAdapter;
import ads.common.config.PlatformConfig;

public class PangleInterstitialAdapter extends BaseInterstitialAdapter {

    private PAGInterstitialAd interstitialAd;
    /**
     * adIdVals is comma-separated, and its second entry is the slot id.
     */
    private PlatformConfig adConfig;
    private Context context;
    private AdEventListener adListener;
    /**
     * This is the price from the ad's media extra info times 100, and it is zero after a failed
     * bid.
     */
    private double bidPrice;
    private void logDebug(String msg) {
        String tag = adConfig.platformId + "------Pangle Inter ";
        DebugLog.LogDByDebug(tag + "-" + msg);
    }
    public PangleInterstitialAdapter(Context context, PlatformConfig adConfig){
        this.context = context;
        this.adConfig = adConfig;
    }
    @Override
    public void setAdListener(AdEventListener listener) {
        adListener = listener;
    }
    /**
     * Both fields are reset first, so a failed bid reports 0 and leaves no earlier ad to notify or
     * show. The latch is counted down once on every path.
     */
    @Override
    public void loadBid(final CountDownLatch latch) {
        String slotId = adConfig.adIdVals.split(",")[1];
        bidPrice = 0;
        interstitialAd = null;
        PAGInterstitialAd.loadAd(slotId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                logDebug(" onError code " + code  + " msg " + message);
                latch.countDown();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // An ad without media extra info is treated as a failure and is not kept.
                if (pagInterstitialAd != null && pagInterstitialAd.getMediaExtraInfo() != null){
                    interstitialAd = pagInterstitialAd;
                    double ecpm = TypeUtil.toDouble(interstitialAd.getMediaExtraInfo().get("price"));
                    logDebug("pangle auction success price " + ecpm);
                    bidPrice = ecpm * 100;
                    latch.countDown();
                }else {
                    logDebug(" onError ad null ");
                    latch.countDown();
                }
            }
        });
    }

    @Override
    public void notifyAuctionResult(boolean isWin, double ecpm, int lossReason, Map<String, Object> extrasMap) {
        // The ad is used through its PAGClientBidding type, and nothing is sent when no ad is
        // held.
        PAGClientBidding ad = interstitialAd;
        if (ad == null) {
            return;
        }
        if (isWin) {
            // Both a win and a loss are reported with the ecpm argument.
            ad.win(ecpm);
        } else {
            ad.loss(ecpm, "The bid lost the auction because the bid price was not high enough.", "");
        }
    }

    @Override
    public void showAd() {
        logDebug(" showAd ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The interaction listener is attached only in loadAd, so show, click and close
                // events reach adListener only after loadAd has run.
                if (interstitialAd != null) {
                    interstitialAd.show((Activity) context);
                }
            }
        });

    }

    @Override
    public void bindContainer(ViewGroup viewGroup) {

    }

    @Override
    public double getBidPrice() {
        return this.bidPrice;
    }

    /**
     * Makes no network request: it reports loaded or failed from the ad kept by loadBid, so
     * loadBid must finish first. Unlike the Mintegral adapter, onAdRequest also fires on the UI
     * thread here.
     */
    @Override
    public void loadAd(com.facebook.biddingkit.gen.tS wf) {
        logDebug(" loadAd ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdRequest();
                }
                if (interstitialAd != null) {
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            logDebug(" onAdVideoBarClick ");
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            logDebug(" onAdClose ");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            logDebug(" onAdShow ");
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                        }
                    });
                }else {
                    if (adListener != null) {
                        adListener.onAdLoadFailed();
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {

    }
}
