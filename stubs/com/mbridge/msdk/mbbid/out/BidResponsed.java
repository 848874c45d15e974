/* Stand-in for the Mintegral SDK's bid answer. The win or loss notice sent is kept here. */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import java.util.Objects;

public class BidResponsed {
    private final String price;
    private final String bidToken;
    public boolean winNoticeSent;
    public String lossNoticeCode;

    BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        Objects.requireNonNull(context);
        winNoticeSent = true;
    }

    public void sendLossNotice(Context context, String bidLossCode) {
        Objects.requireNonNull(context);
        lossNoticeCode = bidLossCode;
    }
}
