/*
 * Plays one auction from start to end: it fetches bid tokens, gets a bid from the Mintegral
 * controller's bidder and one straight from the Pangle adapter, tells both sides the outcome, and
 * then loads and shows the winner with its events printed. With the prices put up here, Mintegral
 * bids 85 and Pangle 125, so Pangle wins at 125.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.mbridge.msdk.mbbid.out.BidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import ads.common.config.AdzConfig;
import ads.common.config.PlatformConfig;
import ads.interstitial.base.BaseInterstitialAdapter;
import ads.interstitial.base.BidTokenTask;
import ads.interstitial.base.EventLog;
import ads.mintegral.bidding.MintegralBidAdapter;
import ads.mintegral.rewarded.MintegralAdControllerFactory;
import ads.pangle.interstitial.PangleInterstitialAdapter;

/**
 * The game app's part, once through: tokens, a Mintegral and a Pangle bid, the auction, and the
 * winner loaded and shown. Run with: mvn -B test -Dtest=AuctionExample
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both networks get an ad before any bid, so neither answers with no fill.
        BidManager.putAd("mintegralUnit", "0.85");
        PAGInterstitialAd.putAd("pangleSlot", 1.25);

        new BidTokenTask(activity, (appLovinToken, facebookToken) ->
                System.out.println("Tokens: AppLovin " + appLovinToken + ", Facebook " + facebookToken))
                .execute(true, true).get();
        // Runs the token callback, which is delivered on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        AdzConfig adzConfig = new AdzConfig();
        adzConfig.adzCode = "reward_video";
        PlatformConfig mintegralConfig = new PlatformConfig();
        mintegralConfig.platformId = 1;
        mintegralConfig.adIdVals = "appId,apiKey,mintegralUnit";
        mintegralConfig.adzType = MintegralAdControllerFactory.ADZ_TYPE_VIDEO;
        MintegralBidAdapter mintegral = new MintegralBidAdapter(activity);
        mintegral.setConfig(adzConfig, mintegralConfig);
        // Waits up to about a second for the controller to become ready; the run goes on whether
        // or not it does.
        for (int i = 0; !mintegral.isCheck && i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Mintegral ready: " + mintegral.isCheck);

        com.facebook.biddingkit.bidders.tS mintegralBidder = mintegral.createAuctionBidder();
        Double mintegralBid = mintegralBidder.bid();
        // No bid counts as a price of 0.
        double mintegralPrice = mintegralBid == null ? 0 : mintegralBid;

        PlatformConfig pangleConfig = new PlatformConfig();
        pangleConfig.platformId = 2;
        pangleConfig.adIdVals = "appId,pangleSlot";
        PangleInterstitialAdapter pangle = new PangleInterstitialAdapter(activity, pangleConfig);
        CountDownLatch latch = new CountDownLatch(1);
        // Pangle bids through its adapter directly, with no bidder around it, so the latch is
        // awaited here.
        pangle.loadBid(latch);
        latch.await();
        double panglePrice = pangle.getBidPrice();
        System.out.println("Bids: Mintegral " + mintegralPrice + ", Pangle " + panglePrice);

        // Only a strictly higher Mintegral price wins, so a tie goes to Pangle; the auction price
        // is the higher bid, which is 125 here.
        boolean mintegralWins = mintegralPrice > panglePrice;
        double auctionPrice = Math.max(mintegralPrice, panglePrice);
        mintegralBidder.notifyAuctionResult(mintegralWins, auctionPrice);
        // Each side hears the result with the same price: the winner gets a win and the other a
        // loss.
        pangle.notifyAuctionResult(!mintegralWins, auctionPrice, 0, null);
        System.out.println("Winner: " + (mintegralWins ? "Mintegral" : "Pangle") + " at " + auctionPrice);

        // Mintegral's show goes through the controller's current adapter, which is the one that
        // placed its bid.
        BaseInterstitialAdapter winner = mintegralWins ? mintegral.mCurrentAdController : pangle;
        winner.setAdListener(new EventLog(event -> System.out.println("Ad event: " + event)));
        winner.loadAd(new com.facebook.biddingkit.gen.tS());
        winner.showAd();
        // Idles the main looper once more so that nothing the show posted there is left unrun.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
