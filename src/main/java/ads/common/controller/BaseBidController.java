package ads.common.controller;

import android.content.Context;

import ads.common.config.AdzConfig;
import ads.common.config.PlatformConfig;
import ads.interstitial.base.BaseInterstitialAdapter;

/**
 * 竞价控制器的 基类. isCheck tells whether the controller is ready to bid, and mCurrentAdController
 * is the ad adapter that bids and shows for it.
 */
public abstract class BaseBidController {
    protected Context ctx;
    protected int bidType;
    protected String mAppId;
    protected String mPlacementId;
    protected String mBidToken;
    public boolean isCheck;
    protected PlatformConfig bidConfig;
    protected AdzConfig adzConfig;
    public BaseInterstitialAdapter mCurrentAdController;

    public void setConfig(AdzConfig adzConfig, PlatformConfig curBidConfig) {
        this.adzConfig = adzConfig;
        this.bidConfig = curBidConfig;
    }

    /**
     * The bidder that takes part in the auction for this controller.
     */
    public abstract com.facebook.biddingkit.bidders.tS createAuctionBidder();
}
