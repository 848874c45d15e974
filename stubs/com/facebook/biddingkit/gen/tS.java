/* Stand-in for the Facebook Bidding Kit's waterfall, under the name the adapters use; they call no member of it. */
package com.facebook.biddingkit.gen;

public class tS {
}
