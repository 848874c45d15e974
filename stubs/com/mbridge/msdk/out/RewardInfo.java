/* Stand-in for the Mintegral SDK's reward of a closed video. */
package com.mbridge.msdk.out;

public class RewardInfo {
}
