package ads.bidding.bidder.mintegral.builder;

import android.content.Context;

import com.facebook.biddingkit.bidders.tS;
import com.jh.utils.DebugLog;

import java.util.concurrent.CountDownLatch;

import ads.interstitial.base.BaseInterstitialAdapter;
import ads.mintegral.bidding.MintegralBidAdapter;

/**
 * Builds the auction bidder of a Mintegral bid controller. Asked for its bid, the bidder has the
 * controller's ad adapter bid and offers that price unless it is below the floor price; told the
 * outcome, it passes it on to the adapter.
 */
public class MintegralBidderBuilder {
    private final String placementId;
    private final int adzType;
    private final MintegralBidAdapter controller;
    private double floorPrice;
    private int platformId;

    public MintegralBidderBuilder(Context context, String placementId, int adzType, MintegralBidAdapter controller) {
        this.placementId = placementId;
        this.adzType = adzType;
        this.controller = controller;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public tS build() {
        return new tS() {
            @Override
            public Double bid() {
                BaseInterstitialAdapter adapter = controller.mCurrentAdController;
                if (adapter == null) {
                    return null;
                }
                CountDownLatch latch = new CountDownLatch(1);
                adapter.loadBid(latch);
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
                double price = adapter.getBidPrice();
                DebugLog.LogDByDebug(platformId + "------Mintegral bidder " + placementId + " adzType " + adzType
                        + " price " + price + " floor " + floorPrice);
                // No fill (0) and a price below the floor make no bid.
                return price > 0 && price >= floorPrice ? price : null;
            }

            @Override
            public void notifyAuctionResult(boolean isWin, double auctionPrice) {
                BaseInterstitialAdapter adapter = controller.mCurrentAdController;
                if (adapter != null) {
                    adapter.notifyAuctionResult(isWin, auctionPrice, 0, null);
                }
            }
        };
    }
}
