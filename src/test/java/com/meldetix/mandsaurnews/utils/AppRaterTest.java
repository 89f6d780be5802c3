/*
 * Drives AppRater.app_init in a Robolectric activity and checks what it leaves in the MNSPAR
 * preferences. Each call raises launch_count and stores date_firstlaunch once, and the rating
 * dialog opens only when both the launch threshold and the age threshold are met. The tests seed
 * the counters directly, call app_init, then click one of the dialog's buttons and check the
 * started intent and the stored flags.
 */
package com.meldetix.mandsaurnews.utils;

import static com.meldetix.mandsaurnews.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * Sixty days in milliseconds is 5,184,000,000, which is past the int range, so the first
     * factor is a long.
     */
    private static final long DAYS_60 = 60L * 24 * 60 * 60 * 1000;
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final SharedPreferences prefs = activity.getSharedPreferences("MNSPAR", 0);

    /**
     * commit writes synchronously, so app_init sees the seeded values. app_init then adds one, so
     * launch(9, ...) leaves a count of 10.
     */
    private void launch(long count, long firstLaunch) {
        prefs.edit().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch).commit();
        AppRater.app_init(activity);
    }

    /**
     * Nine seeded launches plus this one make ten, sixty days back, which is enough to show the
     * dialog. idle runs the queued main-thread work, so the click's dismissal is done before the
     * check.
     */
    private AlertDialog answer(int button) {
        launch(9, System.currentTimeMillis() - DAYS_60);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void countsLaunchesAndAsksOnlyAfterTenLaunchesAndSixtyDays() {
        AppRater.app_init(activity);
        AppRater.app_init(activity);
        long first = prefs.getLong("date_firstlaunch", 0);
        assertEquals(2, prefs.getLong("launch_count", 0));
        assertEquals(first, System.currentTimeMillis(), 60000);
        // Twenty launches one minute short of sixty days, then sixty days with only nine launches:
        // neither shows a dialog, so both thresholds must be met.
        launch(20, System.currentTimeMillis() - DAYS_60 + 60000);
        launch(8, System.currentTimeMillis() - DAYS_60);
        assertNull(ShadowDialog.getLatestDialog());
        long sixtyDaysAgo = System.currentTimeMillis() - DAYS_60;
        launch(9, sixtyDaysAgo);
        assertEquals(10, prefs.getLong("launch_count", 0));
        // A stored first-launch date is kept rather than reset to now.
        assertEquals(sixtyDaysAgo, prefs.getLong("date_firstlaunch", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateNowOpensTheMarketAndStopsAsking() {
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        // The positive answer starts a VIEW intent on the app's market page, sets dontshowagain
        // and leaves the count at 10.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "market://details?id=com.meldetix.mandsaurnews", true, 10L),
                Arrays.asList(market.getAction(), market.getDataString(), prefs.getBoolean("dontshowagain", false),
                        prefs.getLong("launch_count", 0)));
    }

    @Test
    public void noThanksStopsAskingAndLaterStartsAgain() {
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer starts nothing but still sets dontshowagain.
        assertEquals(Arrays.asList(null, true), Arrays.asList(shadowOf(activity).getNextStartedActivity(),
                prefs.getBoolean("dontshowagain", false)));
        // Clearing removes dontshowagain, which would otherwise stop the next prompt.
        prefs.edit().clear().commit();
        answer(DialogInterface.BUTTON_NEUTRAL);
        // The neutral answer leaves no preferences at all, so counting starts over from an empty
        // store.
        assertEquals(Collections.emptyMap(), prefs.getAll());
    }

    @Test
    public void dontShowAgainStopsCounting() {
        // With dontshowagain set, app_init neither counts, nor writes a first-launch date, nor
        // shows a dialog.
        prefs.edit().putBoolean("dontshowagain", true).putLong("launch_count", 30).commit();
        AppRater.app_init(activity);
        assertEquals(Arrays.asList(30L, false), Arrays.asList(prefs.getLong("launch_count", 0), prefs.contains("date_firstlaunch")));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
