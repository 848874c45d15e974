/* Stand-in for the Facebook Bidding Kit's bidder, under the name the adapters use: the two calls an auction makes. */
package com.facebook.biddingkit.bidders;

public interface tS {

    /** Waits for this bidder's bid; null when it makes none. */
    Double bid();

    /** Tells the bidder whether it won, with the price that decided the auction. */
    void notifyAuctionResult(boolean isWin, double auctionPrice);
}
