/*
 * Tests the Pangle interstitial adapter: its bid taken from the ad's price, the win and loss
 * notices, and the events of a load and show or of no fill.
 */
package ads.pangle.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;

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
public class PangleInterstitialAdapterTest {
    /**
     * JUnit makes a new test instance for each test, so each one starts with an empty event list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * For Pangle the second comma-separated id is the slot.
     */
    private PangleInterstitialAdapter adapter(String slot) {
        PlatformConfig config = new PlatformConfig();
        config.adIdVals = "app," + slot;
        PangleInterstitialAdapter adapter = new PangleInterstitialAdapter(Robolectric.buildActivity(Activity.class).setup().get(), config);
        adapter.setAdListener(new EventLog(events::add));
        return adapter;
    }

    @Test
    public void bidsWinsLoadsAndShows() {
        PAGInterstitialAd ad = PAGInterstitialAd.putAd("slotWin", 1.25);
        PangleInterstitialAdapter adapter = adapter("slotWin");
        CountDownLatch latch = new CountDownLatch(1);
        adapter.loadBid(latch);
        assertEquals(0, latch.getCount());
        // The ad's price of 1.25 is taken times 100, giving 125.
        assertEquals(125.0, adapter.getBidPrice(), 1e-9);
        adapter.notifyAuctionResult(true, 125.0, 0, null);
        // The win notice hands the auction price to the ad.
        assertEquals(125.0, ad.winPrice, 0);
        adapter.loadAd(new com.facebook.biddingkit.gen.tS());
        adapter.showAd();
        // An interstitial gives no completed or rewarded event.
        assertEquals(Arrays.asList("request", "loaded", "show", "closed"), events);
    }

    @Test
    public void reportsTheLossWithItsPrice() {
        PAGInterstitialAd ad = PAGInterstitialAd.putAd("slotLost", 0.5);
        PangleInterstitialAdapter adapter = adapter("slotLost");
        adapter.loadBid(new CountDownLatch(1));
        adapter.notifyAuctionResult(false, 85.0, 0, null);
        // A loss passes the winning price of 85 to the ad and sends no win notice, so winPrice
        // stays null.
        assertEquals(85.0, ad.lossPrice, 0);
        assertNull(ad.winPrice);
    }

    @Test
    public void noFillGivesZeroAndLoadFails() {
        PangleInterstitialAdapter adapter = adapter("slotNone");
        CountDownLatch latch = new CountDownLatch(1);
        adapter.loadBid(latch);
        assertEquals(0, latch.getCount());
        assertEquals(0.0, adapter.getBidPrice(), 0);
        adapter.loadAd(new com.facebook.biddingkit.gen.tS());
        // With no ad, loading reports request and then loadFailed, and nothing more.
        assertEquals(Arrays.asList("request", "loadFailed"), events);
    }
}
