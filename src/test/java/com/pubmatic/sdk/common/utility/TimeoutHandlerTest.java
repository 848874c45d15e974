/*
 * Tests TimeoutHandler, which calls its callback on the main thread after a delay, either once or
 * repeatedly until cancelled; the callback counts how often it fires and checks that it runs on
 * the main looper.
 */
package com.pubmatic.sdk.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeoutHandlerTest {
    private int timeouts;
    private final TimeoutHandler handler = new TimeoutHandler(() -> {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        timeouts++;
    });

    /** Runs the main looper for a while, as the app's main thread would. */
    private void runMainLooper(long millis) throws InterruptedException {
        // Real time passes between idles, so the handler's delays elapse as they would in the app.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firesOnce() throws InterruptedException {
        // 20 ms falls well inside the 300 ms run, and a single timer fires exactly once.
        assertTrue(handler.startTimer(20));
        runMainLooper(300);
        assertEquals(1, timeouts);
    }

    @Test
    public void repeatsUntilCancelled() throws InterruptedException {
        handler.startRepeating(10, 20);
        runMainLooper(300);
        handler.cancelTimer();
        // The count is read 50 ms after cancelling and must then hold for 100 ms more.
        runMainLooper(50);
        int fired = timeouts;
        assertTrue(fired > 2);
        runMainLooper(100);
        assertEquals(fired, timeouts);
    }

    @Test
    public void cancelledTimerNeverFires() throws InterruptedException {
        handler.startTimer(100);
        handler.cancelTimer();
        runMainLooper(300);
        assertEquals(0, timeouts);
    }

    @Test
    public void negativeDelayIsRefused() {
        // A negative delay starts no timer and gives false.
        assertFalse(handler.startTimer(-1));
    }
}
