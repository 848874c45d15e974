/*
 * Tests the Mintegral rewarded adapter on its own: its bid, its load and show events, and the loss
 * notice it sends.
 */
package ads.mintegral.rewarded;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ads.common.config.PlatformConfig;
import ads.interstitial.base.EventLog;

@RunWith(RobolectricTestRunner.class)
public class MintegralRewardedAdapterTest {

    /**
     * The third comma-separated id is the ad unit; the first two are app id and key.
     */
    private MintegralRewardedAdapter adapter(String unit) {
        PlatformConfig config = new PlatformConfig();
        config.adIdVals = "app,key," + unit;
        return new MintegralRewardedAdapter(Robolectric.buildActivity(Activity.class).setup().get(), config);
    }

    @Test
    public void bidsLoadsAndShowsTheVideo() {
        BidManager.putAd("unitVideo", "0.85");
        MBBidRewardVideoHandler.setReward("unitVideo", "coins");
        MintegralRewardedAdapter adapter = adapter("unitVideo");
        List<String> events = new ArrayList<>();
        adapter.setAdListener(new EventLog(events::add));
        CountDownLatch latch = new CountDownLatch(1);
        adapter.loadBid(latch);
        // The latch is already at 0 without any wait, since BidManager answers the bid on the
        // calling thread here.
        assertEquals(0, latch.getCount());
        // The price string 0.85 becomes a bid of 85.
        assertEquals(85.0, adapter.getBidPrice(), 1e-9);
        adapter.loadAd(new com.facebook.biddingkit.gen.tS());
        adapter.showAd();
        // A rewarded show completes and pays out before closing, with the reward type set through
        // MBBidRewardVideoHandler.setReward.
        assertEquals(Arrays.asList("request", "loaded", "show", "completed", "rewarded coins", "closed"), events);
    }

    @Test
    public void noFillGivesZeroAndReleasesTheLatch() {
        MintegralRewardedAdapter adapter = adapter("unitNone");
        CountDownLatch latch = new CountDownLatch(1);
        adapter.loadBid(latch);
        // A failed bid must still release the latch, or a bidder waiting on it would block
        // forever.
        assertEquals(0, latch.getCount());
        assertEquals(0.0, adapter.getBidPrice(), 0);
    }

    @Test
    public void sendsTheLossNotice() {
        BidManager.putAd("unitLost", "0.40");
        MintegralRewardedAdapter adapter = adapter("unitLost");
        adapter.loadBid(new CountDownLatch(1));
        // A loss at 125 against this unit's 40 is sent with the code for a price that was not
        // highest.
        adapter.notifyAuctionResult(false, 125.0, 0, null);
        assertEquals(BidLossCode.bidPriceNotHighest(), BidManager.lastBid("unitLost").lossNoticeCode);
    }
}
