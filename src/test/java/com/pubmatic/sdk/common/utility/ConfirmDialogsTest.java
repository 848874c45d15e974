/*
 * Tests the confirm dialog helper: createConfirmDialog gives a dialog builder, or null when there
 * is no usable activity, and the listener hears yes, no and cancel, with the button value passed
 * as which.
 */
package com.pubmatic.sdk.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {
    /**
     * Answers are recorded as strings in the order they arrive.
     */
    private final List<String> answers = new ArrayList<>();
    private final ConfirmDialogs.ConfirmListener listener = new ConfirmDialogs.ConfirmListener() {
        @Override
        public void onPositive(DialogInterface dialog, int which) {
            answers.add("positive " + which);
        }

        @Override
        public void onNegative(DialogInterface dialog, int which) {
            answers.add("negative " + which);
        }
    };

    /**
     * Shows the built dialog and idles the main looper so that it is up before a button is
     * clicked.
     */
    private AlertDialog show(Activity activity) {
        AlertDialog dialog = ConfirmDialogs.createConfirmDialog(activity, "Title", "Message", listener).show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void yesAndNoReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        show(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        show(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idled before the check because the answers may arrive through the main looper; positive
        // is DialogInterface.BUTTON_POSITIVE (-1) and negative is BUTTON_NEGATIVE (-2).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("positive " + DialogInterface.BUTTON_POSITIVE, "negative " + DialogInterface.BUTTON_NEGATIVE), answers);
    }

    @Test
    public void cancelIsNegativeWithZero() {
        // Cancelling reaches onNegative with which 0, not with a button value.
        show(Robolectric.buildActivity(Activity.class).setup().get()).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("negative 0"), answers);
    }

    @Test
    public void noDialogForAFinishingActivityOrNoContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity gets no dialog, and neither does a null context.
        activity.finish();
        assertNull(ConfirmDialogs.createConfirmDialog(activity, "Title", "Message", listener));
        assertNull(ConfirmDialogs.createConfirmDialog(null, "Title", "Message", listener));
    }
}
