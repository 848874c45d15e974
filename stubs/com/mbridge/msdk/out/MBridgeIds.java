/* Stand-in for the Mintegral SDK's ids of an ad, handed to each callback. */
package com.mbridge.msdk.out;

public class MBridgeIds {
}
