/* Stand-in for the AppLovin SDK: only the bid token that BidTokenTask asks for. */
package com.applovin.sdk;

import android.content.Context;

import java.util.UUID;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AdService getAdService() {
        return new AdService();
    }

    public static class AdService {
        /** A fresh token for each call. */
        public String getBidToken() {
            return "applovin-" + UUID.randomUUID();
        }
    }
}
