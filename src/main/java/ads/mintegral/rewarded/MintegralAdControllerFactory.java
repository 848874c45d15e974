package ads.mintegral.rewarded;

import android.content.Context;

import ads.common.config.PlatformConfig;
import ads.interstitial.base.BaseInterstitialAdapter;

/**
 * Gives the Mintegral ad adapter for an ad type. Rewarded video is the only Mintegral format here.
 */
public class MintegralAdControllerFactory {
    public static final int ADZ_TYPE_VIDEO = 4;
    private static final MintegralAdControllerFactory instance = new MintegralAdControllerFactory();

    public static MintegralAdControllerFactory getInstance() {
        return instance;
    }

    /**
     * @return the adapter for adzType, or null for a type Mintegral does not serve here
     */
    public BaseInterstitialAdapter createController(int adzType, PlatformConfig config, Context context) {
        if (adzType == ADZ_TYPE_VIDEO) {
            return new MintegralRewardedAdapter(context, config);
        }
        return null;
    }
}
