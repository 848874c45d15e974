/*
 * Turns each ad callback into a short string so that tests can compare the whole order of events
 * with one expected list.
 */
package ads.interstitial.base;

import java.util.function.Consumer;

/**
 * Hands each ad event, by name, to a consumer.
 */
public class EventLog implements AdEventListener {
    /**
     * Receives every event string; the tests pass a list's add method.
     */
    private final Consumer<String> events;

    public EventLog(Consumer<String> events) {
        this.events = events;
    }

    /**
     * Callbacks with an argument append it after a space: a price of 85 gives "bidPrice 85", and
     * onAdRewarded("coins") gives "rewarded coins".
     */
    @Override public void onAdBidPrice(int ecpmPrice) { events.accept("bidPrice " + ecpmPrice); }
    @Override public void onAdBidAuction() { events.accept("bidAuction"); }
    @Override public void onAdLoaded() { events.accept("loaded"); }
    @Override public void onAdRequest() { events.accept("request"); }
    @Override public void onAdShow() { events.accept("show"); }
    @Override public void onAdShowFailed(String errorMsg) { events.accept("showFailed " + errorMsg); }
    @Override public void onAdClick() { events.accept("click"); }
    @Override public void onAdClosed() { events.accept("closed"); }
    @Override public void onAdCompleted() { events.accept("completed"); }
    @Override public void onAdRewarded(String rewardType) { events.accept("rewarded " + rewardType); }
    @Override public void onAdLoadFailed() { events.accept("loadFailed"); }
}
