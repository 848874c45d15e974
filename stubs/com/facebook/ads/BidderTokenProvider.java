/* Stand-in for Facebook Audience Network's bidder token. */
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {

    /** A fresh token for each call. */
    public static String getBidderToken(Context context) {
        return "facebook-" + UUID.randomUUID();
    }
}
