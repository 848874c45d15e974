/* Stand-in for the Mintegral SDK's start: it starts for any non-empty app id and key. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.text.TextUtils;

public class MBridgeSDK {

    public interface InitListener {
        void onInitSuccess();
        void onInitFail(String error);
    }

    public static void init(Context context, String appId, String appKey, InitListener listener) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.onInitFail("a context, an app id and an app key are needed");
        } else {
            listener.onInitSuccess();
        }
    }
}
