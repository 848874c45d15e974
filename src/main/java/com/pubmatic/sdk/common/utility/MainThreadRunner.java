package com.pubmatic.sdk.common.utility;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {

    /**
     * Posts the runnable to the main looper.
     */
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
