/*
 * Fetches AppLovin and Facebook bidder tokens off the main thread and hands both to a
 * TokenCallback. execute takes two flags that choose which tokens to fetch, and a token not asked
 * for comes back as an empty string.
 */
package ads.interstitial.base;

import android.content.Context;
import android.os.AsyncTask;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.internal.util.common.Preconditions;

public class BidTokenTask extends AsyncTask<Boolean, Void, BidTokenTask.TokenResult> {
    private Context appContext;
    private TokenCallback callback;


    public BidTokenTask(Context context, TokenCallback callback) {
        Preconditions.checkNotNull(context, "Context can not be null.");
        // Only the application context is kept, and both token calls receive it.
        appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(TokenResult result) {
        // Runs on the UI thread after doInBackground; the first argument is the AppLovin token and
        // the second the Facebook one.
        callback.onTokensReady(result.appLovinToken, result.facebookToken);
    }

    @Override
    protected TokenResult doInBackground(Boolean... requested) {
        String appLovinToken = "";
        String facebookToken = "";

        // requested must hold at least two values: index 0 asks for the AppLovin token and index 1
        // for the Facebook token.
        if (requested[0]) {
            appLovinToken = AppLovinSdk.getInstance(appContext).getAdService().getBidToken();
        }

        if (requested[1]) {
            facebookToken = BidderTokenProvider.getBidderToken(appContext);
        }
        return new TokenResult(appLovinToken, facebookToken);
    }

    public static class TokenResult {
        private String appLovinToken;
        private String facebookToken;

        public TokenResult(String appLovinToken, String facebookToken) {
            this.appLovinToken = appLovinToken;
            this.facebookToken = facebookToken;
        }
    }
}
