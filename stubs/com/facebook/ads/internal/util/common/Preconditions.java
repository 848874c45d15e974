/* Stand-in for Facebook Audience Network's argument checks. */
package com.facebook.ads.internal.util.common;

public class Preconditions {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
