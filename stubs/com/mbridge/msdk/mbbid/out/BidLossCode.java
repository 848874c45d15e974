/* Stand-in for the Mintegral SDK's loss reasons. */
package com.mbridge.msdk.mbbid.out;

public class BidLossCode {

    public static String bidPriceNotHighest() {
        return "bid price not highest";
    }
}
