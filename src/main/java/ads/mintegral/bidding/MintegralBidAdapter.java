/*
 * Bid controller for Mintegral: setConfig parses the comma-separated ids, starts SDK init and
 * builds the ad controller, and the controller is marked ready once the ids and init success are
 * both present. createAuctionBidder then builds the auction bidder from the placement and ad type
 * that setConfig sets up, so setConfig must run first.
 */
package ads.mintegral.bidding;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jh.adapters.MintegralSdkManager;
import com.jh.utils.DebugLog;

import ads.bidding.bidder.mintegral.builder.MintegralBidderBuilder;
import ads.mintegral.rewarded.MintegralAdControllerFactory;
import ads.common.config.AdzConfig;
import ads.common.config.PlatformConfig;
import ads.common.controller.BaseBidController;

public class MintegralBidAdapter extends BaseBidController {

    private int adzType;
    private String apiKey;

    public MintegralBidAdapter(Context ctx){
        bidType = 0;
        this.ctx = ctx;
    }
    private void initSdk(){
        MintegralSdkManager.getInstance().initSDK(ctx,null, mAppId,apiKey,new MintegralSdkManager.InitListener() {
            @Override
            public void onInitSucceed() {

                log(" onInitSuccess ");
                // The token holds only a marker that init succeeded, and it is one of the four
                // values the ready check needs.
                mBidToken = "success";
                updateReadyState();
            }

            @Override
            public void onInitFail() {
            }
        });
    }

    private void updateReadyState(){
        // Ready needs the app id, api key, placement and token all non-empty; since both parsing
        // and init success call this, it turns true on whichever arrives last. Nothing here sets
        // the flag back to false.
        if (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(mPlacementId) && !TextUtils.isEmpty(mBidToken)){
            isCheck = true;
        }
    }
    private void parseAdIdVals(){
        log(" setIDVals adIdVals : " + bidConfig.adIdVals);
        String[] params = bidConfig.adIdVals.split(",");
        // Values come as app id, api key and placement in that order, e.g. "a,b,c"; with fewer
        // than three parts nothing is assigned.
        if (params.length < 3) {
            return;
        }
        mAppId = params[0];
        apiKey = params[1];
        mPlacementId = params[2];
        updateReadyState();
    }
    private void log(String message) {
        if (bidConfig == null || adzConfig == null) {
            return;
        }
        String tag = bidConfig.platformId + "------Mintegral " + adzConfig.adzCode + " controller";
        DebugLog.LogDByDebug(tag + "-" + message);
    }

    @Nullable
    @Override
    public com.facebook.biddingkit.bidders.tS createAuctionBidder() {
        MintegralBidderBuilder builder = new MintegralBidderBuilder(ctx, mPlacementId,adzType, this);
        builder.setFloorPrice(bidConfig.floorPrice);
        builder.setPlatformId(bidConfig.platformId);
        return builder.build();
    }

    @Override
    public void setConfig(AdzConfig adzConfig, PlatformConfig curBidConfig) {
        super.setConfig(adzConfig, curBidConfig);
        this.bidConfig = curBidConfig;
        parseAdIdVals();
        initSdk();
        adzType = bidConfig.adzType;
        mCurrentAdController = MintegralAdControllerFactory.getInstance().createController(adzType, bidConfig, ctx);
    }
}
