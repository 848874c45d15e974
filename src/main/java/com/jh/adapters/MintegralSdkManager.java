package com.jh.adapters;

import android.app.Application;
import android.content.Context;

import com.jh.utils.DebugLog;
import com.mbridge.msdk.out.MBridgeSDK;

/**
 * Starts the Mintegral SDK once for the app.
 */
public class MintegralSdkManager {
    private static final MintegralSdkManager instance = new MintegralSdkManager();
    private volatile boolean started;

    public interface InitListener {
        void onInitSucceed();
        void onInitFail();
    }

    public static MintegralSdkManager getInstance() {
        return instance;
    }

    /**
     * Starts the SDK with the app id and key and reports the outcome. Once it has started, a later
     * call reports success at once.
     * @param application the app to start the SDK in; null takes the context's
     */
    public void initSDK(Context context, Application application, String appId, String apiKey, final InitListener listener) {
        if (started) {
            listener.onInitSucceed();
            return;
        }
        Context app = application != null ? application : context.getApplicationContext();
        MBridgeSDK.init(app, appId, apiKey, new MBridgeSDK.InitListener() {
            @Override
            public void onInitSuccess() {
                started = true;
                listener.onInitSucceed();
            }

            @Override
            public void onInitFail(String error) {
                DebugLog.LogDByDebug("Mintegral init failed: " + error);
                listener.onInitFail();
            }
        });
    }
}
