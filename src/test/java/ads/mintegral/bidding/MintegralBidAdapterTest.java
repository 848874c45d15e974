/*
 * Tests the Mintegral bid controller with ads put up through BidManager.putAd: whether its ad ids
 * make it ready with a rewarded adapter, and what its auction bidder offers and reports. The price
 * string is in dollars and the bidder offers it times 100, so "0.85" bids 85.
 */
package ads.mintegral.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mbridge.msdk.mbbid.out.BidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.common.config.AdzConfig;
import ads.common.config.PlatformConfig;
import ads.mintegral.rewarded.MintegralAdControllerFactory;
import ads.mintegral.rewarded.MintegralRewardedAdapter;

@RunWith(RobolectricTestRunner.class)
public class MintegralBidAdapterTest {

    /**
     * The tests give adIdVals as app id, key and ad unit, and they expect setConfig alone to
     * decide isCheck and the current adapter.
     */
    private MintegralBidAdapter controller(String adIdVals, double floorPrice) {
        PlatformConfig platform = new PlatformConfig();
        platform.platformId = 7;
        platform.adIdVals = adIdVals;
        platform.floorPrice = floorPrice;
        platform.adzType = MintegralAdControllerFactory.ADZ_TYPE_VIDEO;
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "video1";
        MintegralBidAdapter controller = new MintegralBidAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        controller.setConfig(adz, platform);
        return controller;
    }

    @Test
    public void turnsReadyWithItsRewardedAdapter() {
        MintegralBidAdapter controller = controller("app,key,unitReady", 0);
        assertTrue(controller.isCheck);
        assertTrue(controller.mCurrentAdController instanceof MintegralRewardedAdapter);
    }

    @Test
    public void fewerThanThreeIdsNeverReady() {
        // With only two ids there is no ad unit, so the controller stays not ready.
        assertFalse(controller("app,key", 0).isCheck);
    }

    @Test
    public void bidderOffersTheAdaptersBidAndPassesTheWinOn() {
        BidManager.putAd("unitBid", "0.85");
        com.facebook.biddingkit.bidders.tS bidder = controller("app,key,unitBid", 50).createAuctionBidder();
        // 85 clears the floor of 50, so the bidder offers it; the win notice then reaches
        // BidManager's record of the last bid for the unit.
        assertEquals(85.0, bidder.bid(), 1e-9);
        bidder.notifyAuctionResult(true, 85.0);
        assertTrue(BidManager.lastBid("unitBid").winNoticeSent);
    }

    @Test
    public void bidderOffersNothingBelowTheFloorOrWithoutFill() {
        BidManager.putAd("unitLow", "0.85");
        // A floor of 90 turns away the bid of 85, and a unit with no ad fails its bid, gives price
        // 0 and likewise makes no bid.
        assertNull(controller("app,key,unitLow", 90).createAuctionBidder().bid());
        assertNull(controller("app,key,unitEmpty", 0).createAuctionBidder().bid());
    }
}
