/*
 * Stand-in for the Mintegral SDK's rewarded video from a bid. It loads only from the token the
 * stand-in last issued for the unit, and showing plays the video through to its close and gives
 * the reward set up for the unit with setReward.
 */
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MBBidRewardVideoHandler {
    private static final Map<String, String> rewards = new ConcurrentHashMap<>();
    private final String adUnitId;
    private final MBridgeIds ids = new MBridgeIds();
    private RewardVideoListener listener;
    private boolean ready;

    public MBBidRewardVideoHandler(Context context, String placementId, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void setReward(String adUnitId, String rewardName) {
        rewards.put(adUnitId, rewardName);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        if (!BidManager.issued(adUnitId, token)) {
            listener.onVideoLoadFail(ids, "no ad for this token");
            return;
        }
        listener.onLoadSuccess(ids);
        ready = true;
        listener.onVideoLoadSuccess(ids);
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid() {
        if (!ready) {
            listener.onShowFail(ids, "no ad loaded");
            return;
        }
        ready = false;
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true, rewards.get(adUnitId)));
    }
}
