/*
 * Checks that BidTokenTask fetches AppLovin and Facebook bid tokens as its two Boolean flags ask,
 * hands both to its callback on the main thread, and refuses a null context.
 */
package ads.interstitial.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BidTokenTaskTest {

    /**
     * Returns the tokens in callback order, AppLovin first and Facebook second, or an empty list
     * if the callback never ran.
     */
    private List<String> fetch(Boolean appLovin, Boolean facebook) throws Exception {
        List<String> tokens = new ArrayList<>();
        BidTokenTask task = new BidTokenTask(RuntimeEnvironment.getApplication(), (applovinToken, facebookToken) -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            tokens.add(applovinToken);
            tokens.add(facebookToken);
        });
        task.execute(appLovin, facebook).get();
        // Robolectric holds work posted to the main looper until it is idled, so without this the
        // callback would not run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return tokens;
    }

    @Test
    public void deliversBothTokensOnTheMainThread() throws Exception {
        List<String> tokens = fetch(true, true);
        assertEquals(2, tokens.size());
        assertFalse(tokens.get(0).isEmpty());
        assertFalse(tokens.get(1).isEmpty());
    }

    @Test
    public void aPlatformNotAskedForGivesEmptyToken() throws Exception {
        // A false first flag leaves the AppLovin token as an empty string while the Facebook token
        // is still fetched.
        List<String> tokens = fetch(false, true);
        assertEquals("", tokens.get(0));
        assertFalse(tokens.get(1).isEmpty());
    }

    @Test
    public void refusesNullContext() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new BidTokenTask(null, (a, f) -> { }));
        assertEquals("Context can not be null.", e.getMessage());
    }
}
