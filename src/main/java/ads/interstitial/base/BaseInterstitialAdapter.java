/*
 * Abstract base for ad network adapters, used as setAdListener, then loadAd, then showAd; bidding
 * adapters also override loadBid, getBidPrice and notifyAuctionResult, whose defaults do nothing
 * or return zero.
 */
package ads.interstitial.base;

import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 竞价广告适配器的 基类
 */
public abstract class BaseInterstitialAdapter {

    /**
     * 设置广告监听类
     * @param listener
     */
    public abstract void setAdListener(AdEventListener listener);

    /**
     *  加载广告
     */
    public abstract void loadAd(final com.facebook.biddingkit.gen.tS wf);

    /**
     * 播放广告
     */
    public abstract void showAd();

    public abstract void bindContainer(ViewGroup viewGroup);

    /**
     * 销毁广告
     */
    public abstract void destroy();

    public double getBidPrice() {
        return 0.0;
    }
    public void notifyAuctionResult(boolean isWin, double ecpm, int lossReason, final Map<String, Object> extrasMap) {}
    /**
     * Shown overrides count the latch down once the bid finishes, on success or failure, which
     * releases any waiting thread.
     */
    public void loadBid(final CountDownLatch latch) {}
}
