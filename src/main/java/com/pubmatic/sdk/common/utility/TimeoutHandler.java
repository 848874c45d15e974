package com.pubmatic.sdk.common.utility;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer Handler
 */
public class TimeoutHandler {

    @Nullable
    private Timer timer;
    @NonNull
    private final TimeoutListener listener;

    /**
     * Listener for timeout.
     */
    public interface TimeoutListener {
        @MainThread
        void onTimeout();
    }

    /**
     * Constructor
     *
     * @param listener Timer listener to receive call back event.
     */
    public TimeoutHandler(@NonNull TimeoutListener listener) {
        this.listener = listener;
    }

    private TimerTask createTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Deliver the timeout callback on the main thread
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeout();
                    }
                });
            }
        };
    }

    /**
     * Schedule timer task with given delay. This method will cancel previously scheduled timer task.
     *
     * @param delay specify the delay for timer expiration.
     * @return true if timer started successfully
     */
    public boolean startTimer(long delay) {
        try {
            // First cancel existing timer in order to avoid multiple parallel timers
            cancelTimer();
            // A cancelled Timer cannot schedule again, so each start needs a new Timer rather than
            // reusing the old one.
            timer = new Timer();

            // Schedule new timer task for given delay
            timer.schedule(createTimerTask(), delay);
            return true;
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException ex) {
            POBLog.debug("POBMAXTimeoutHandler", "Can not start timer task due to %s", ex.getMessage());
            // Scheduling can fail after the Timer exists, for example with a negative delay.
            // Cancelling here drops that Timer so no timer is left behind after a failure.
            cancelTimer();
            return false;
        }
    }

    /**
     * @param delay  the time in milliseconds before the task is to be executed.
     * @param period time in milliseconds between consecutive notifications
     */
    public void startRepeating(long delay, long period) {
        try {
            // Any running timer is stopped first, so only one schedule is active at a time.
            cancelTimer();

            timer = new Timer();

            // The period must be positive or this throws IllegalArgumentException. Unlike
            // startTimer, a failure is only logged and is not reported to the caller.
            timer.scheduleAtFixedRate(createTimerTask(), delay, period);
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException ex) {
            POBLog.debug("POBMAXTimeoutHandler", "Can not start timer task due to %s", ex.getMessage());
            cancelTimer();
        }
    }

    /**
     * Method to cancel Timeout timer if scheduled.
     * It will not trigger timeout callback, if it is cancelled using this method.
     */
    public void cancelTimer() {
        // Clean up timer.
        if (timer != null) {
            // purge() removes the cancelled task from the queue. Setting the field to null lets
            // the next start create a fresh Timer.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
