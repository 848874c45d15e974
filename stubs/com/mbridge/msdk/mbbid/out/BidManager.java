/*
 * Stand-in for the Mintegral SDK's header bidding. putAd puts an ad up for an ad unit; a bid for
 * that unit answers its price with a new token, and a unit with no ad answers onFailed.
 */
package com.mbridge.msdk.mbbid.out;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BidManager {
    private static final Map<String, String> prices = new ConcurrentHashMap<>();
    private static final Map<String, BidResponsed> lastBids = new ConcurrentHashMap<>();
    private final String adUnitId;
    private BidListennning listener;

    public BidManager(String placementId, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void putAd(String adUnitId, String price) {
        prices.put(adUnitId, price);
    }

    /** The last bid answered for the unit, with the notice sent for it. */
    public static BidResponsed lastBid(String adUnitId) {
        return lastBids.get(adUnitId);
    }

    /** Whether the token is the one last issued for the unit. */
    public static boolean issued(String adUnitId, String token) {
        BidResponsed bid = lastBids.get(adUnitId);
        return bid != null && bid.getBidToken().equals(token);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        String price = prices.get(adUnitId);
        if (price == null) {
            listener.onFailed("no fill for " + adUnitId);
            return;
        }
        BidResponsed bid = new BidResponsed(price, UUID.randomUUID().toString());
        lastBids.put(adUnitId, bid);
        listener.onSuccessed(bid);
    }
}
