/*
 * Checks what the app does as it starts. The first test reads the log that the ad SDK's start-up
 * callback leaves under the tag "MyApp" and checks that the application context is kept. The
 * second test checks the app-open ad: a dialog over MainActivity at launch, and a new one after
 * the app goes to the background and comes back.
 */
package com.norsaRo.TextOnPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;

import com.norsaRo.TexOnPicture.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

public class AppStartTest extends AppHarness {

    @Test
    public void adaptersAreLoggedAndTheContextIsKept() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyApp");
        // Exactly one log line is expected, so each adapter must be logged once and nothing else
        // may use this tag.
        assertEquals(1, logs.size());
        // The log text is also passed as the assertion message, so a failed match prints the line
        // that was really logged; the latency part accepts any run of digits.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches(
                "Adapter name: com.google.android.gms.ads.MobileAds, Description: Stand-in .*, Latency: \\d+"));
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
    }

    @Test
    public void appOpenAdShowsOverTheActivityEachTimeTheAppComesToTheForeground() {
        ActivityController<MainActivity> controller = controller(MainActivity.class, null);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        Context context = ad.getContext();
        // The dialog's context can be a wrapper, such as a themed context, around the activity, so
        // base contexts are unwrapped until an Activity is reached.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        assertSame(controller.get(), context);
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // To the background and back: the next ad was loaded and shows.
        controller.pause().stop();
        // Lets one second pass on the main looper while the activity is stopped, before it comes
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        idle();
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog proves that a new ad was loaded and shown, rather than the first one
        // being reused.
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
    }
}
