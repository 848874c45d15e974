/*
 * Mintegral rewarded video adapter built around header bidding: loadBid requests a bid for the
 * placement and keeps the response and its price, notifyAuctionResult sends a win or loss notice
 * for that response, and loadAd loads the video from the kept bid token. Video events from the SDK
 * are forwarded to the AdEventListener, and showAd plays the video once the handler reports the
 * bid ready. The context must be an Activity, since loading and showing run on its UI thread.
 */
package ads.mintegral.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jh.utils.DebugLog;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.pdragon.common.UserAppHelper;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import ads.interstitial.base.AdEventListener;
import ads.interstitial.base.BaseInterstitialAdapter;
import ads.common.config.PlatformConfig;

public class MintegralRewardedAdapter extends BaseInterstitialAdapter {

    private Context context;
    /**
     * adIdVals is a comma-separated list whose third entry is the placement id used by both
     * loadBid and loadAd.
     */
    private PlatformConfig adConfig;
    private MBBidRewardVideoHandler rewardVideoHandler;
    private AdEventListener listener;
    /**
     * This is the SDK price times 100, and it stays zero until a bid succeeds.
     */
    private double bidPrice;
    /**
     * Held from a successful bid; both the auction notice and the video load depend on it.
     */
    private BidResponsed bidResponse;
    private void logDebug(String msg) {
        String tag = adConfig.platformId + "------Mintegral Video ";
        DebugLog.LogDByDebug(tag + "-" + msg);
    }
    public MintegralRewardedAdapter(Context context, PlatformConfig adConfig){
        this.context = context;
        this.adConfig = adConfig;
    }
    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Each path through the listener counts the latch down exactly once, so a caller waiting on it
     * is released whether the bid succeeds or fails.
     */
    @Override
    public void loadBid(final CountDownLatch latch) {
        final String[] adIds = adConfig.adIdVals.split(",");
        // The price and response are reset so that a failed bid reports 0 and keeps no old token.
        bidPrice = 0;
        bidResponse = null;
        String placementId = adIds[2];
        BidManager bidManager = new BidManager("", placementId);
        bidManager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String message) {
                logDebug("onFailed msg " + message);
                latch.countDown();
            }

            @Override
            public void onSuccessed(BidResponsed bidResponsed) {
                logDebug("onSuccessed bidResponsed " + bidResponsed);
                // A response counts only with a non-empty token and price; e.g. price "1.25" gives
                // bidPrice 125.0. Otherwise the reset values stay.
                if (bidResponsed != null && !TextUtils.isEmpty(bidResponsed.getBidToken()) && !TextUtils.isEmpty(bidResponsed.getPrice())) {
                    bidPrice = Double.parseDouble(bidResponsed.getPrice()) * 100;
                    bidResponse = bidResponsed;
                }
                latch.countDown();
            }
        });

        bidManager.bid();
    }

    @Override
    public void notifyAuctionResult(boolean isWin, double ecpm, int lossReason, Map<String, Object> extrasMap) {
        // The field is read once into a local, so both branches act on the same response; without
        // a held response neither notice is sent.
        BidResponsed responsed = bidResponse;
        if (responsed == null){
            return;
        }
        if (isWin) {
            responsed.sendWinNotice(UserAppHelper.curApp());
        } else {
            // A loss is always reported as price not highest, whatever lossReason says.
            String bidLossCode = BidLossCode.bidPriceNotHighest();
            responsed.sendLossNotice(UserAppHelper.curApp(), bidLossCode);
        }
    }

    /**
     * Does nothing and fires no callback unless the handler exists and reports a bid ready, so
     * loadAd and a load success must come first.
     */
    @Override
    public void showAd() {
        logDebug(" showAd ");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoHandler != null && rewardVideoHandler.isBidReady()) {
                    rewardVideoHandler.showFromBid();
                }
            }
        });
    }

    @Override
    public void bindContainer(ViewGroup viewGroup) {
    }

    @Override
    public double getBidPrice() {
        return bidPrice;
    }

    @Override
    public void loadAd(com.facebook.biddingkit.gen.tS wf) {
        logDebug(" loadAd ");
        if (listener != null) {
            // onAdRequest fires on the calling thread, before the handler is built on the UI
            // thread.
            listener.onAdRequest();
        }
        final String[] adIds = adConfig.adIdVals.split(",");
        final String placementId = adIds[2];
        // The old handler is dropped, and a new one with a fresh listener is created for each
        // load.
        if (rewardVideoHandler != null) {
            rewardVideoHandler = null;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoHandler = new MBBidRewardVideoHandler(context, "", placementId);

                RewardVideoListener videoListener = new RewardVideoListener() {

                    @Override
                    public void onLoadSuccess(MBridgeIds ids) {
                        // This callback and onEndcardShow only log; the listener hears about
                        // loading through onVideoLoadSuccess.
                        logDebug(" onLoadSuccess ");
                    }

                    @Override
                    public void onVideoLoadSuccess(MBridgeIds ids) {
                        logDebug(" onVideoLoadSuccess ");
                        // A video load counts as loaded only if the handler also reports the bid
                        // ready; otherwise it is reported as a load failure.
                        if (rewardVideoHandler.isBidReady()) {
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        }else {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void onVideoLoadFail(MBridgeIds ids, String message) {
                        logDebug(" onVideoLoadFail ");
                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }

                    @Override
                    public void onAdShow(MBridgeIds ids) {
                        logDebug(" onAdShow ");
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                        logDebug(" onAdClose ");
                        if (listener != null) {
                            // The reward is given only for a video watched through.
                            if (rewardInfo != null && rewardInfo.isCompleteView()) {
                                listener.onAdRewarded(rewardInfo.getRewardName());
                            }
                            // Rewarded fires before closed, so a listener sees the reward first.
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete(MBridgeIds ids) {
                        logDebug(" onVideoComplete ");
                        // Completion is reported separately from the reward, which comes at close.
                        if (listener != null) {
                            listener.onAdCompleted();
                        }
                    }

                    @Override
                    public void onEndcardShow(MBridgeIds ids) {
                        logDebug(" onEndcardShow ");
                    }

                    @Override
                    public void onShowFail(MBridgeIds ids, String errorMsg) {
                        logDebug(" onShowFail ");
                        if (listener != null) {
                            listener.onAdShowFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onVideoAdClicked(MBridgeIds ids) {
                        logDebug(" onVideoAdClicked ");
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                };

                rewardVideoHandler.setRewardVideoListener(videoListener);
                // Loading needs the token from a successful loadBid; with no held response no load
                // starts and no load callback follows.
                if (bidResponse != null) {
                    if (rewardVideoHandler != null) {
                        rewardVideoHandler.loadFromBid(bidResponse.getBidToken());
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {

    }

}
