/*
 * Decides on each app start whether to ask the user for a store rating, and shows that prompt.
 * app_init counts launches and stores the first-launch time in a private preferences file. Once
 * both thresholds are met it calls showRateDialog, and the dialog writes the user's answer back
 * through the same editor. Rate Now or No, thanks sets "dontshowagain", which stops all further
 * counting and prompting.
 */
package com.meldetix.mandsaurnews.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.meldetix.mandsaurnews.R;

public class AppRater {
    /**
     * Sixty days is 5,184,000,000 ms, which is more than an int can hold, so the product in
     * app_init starts from 24L.
     */
    private static int DAYS_UNTIL_PROMPT = 60;//Min number of days
    private static int LAUNCHES_UNTIL_PROMPT = 10;

    /**
     * Meant to run once per app start. Each call adds one launch, whether or not the prompt is
     * shown.
     */
    public static void app_init(Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences(
                "MNSPAR", Context.MODE_PRIVATE);
        // After Rate Now or No, thanks, nothing is counted or written any more.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch has been stored yet, so the current time becomes the start of
        // the waiting period.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Example: on the tenth launch, 61 days after the first, both checks pass; on the
            // tenth launch after only 30 days, the prompt waits for a later start.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }
        // This commit runs right after show(), which does not wait for an answer, so the count and
        // date are saved before any button press reuses the editor.
        editor.commit();
    }

    /**
     * If editor is null, the user's choice is not saved and the prompt can come back on a later
     * start.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Rate this app");
        IconicsDrawable rateIcon = new IconicsDrawable(mContext, GoogleMaterial.Icon.gmd_stars).actionBar().color(Color.RED);
        builder.setIcon(rateIcon);
        builder.setMessage("If you enjoy using Mandsaur News, would you mind taking a moment to rate it? It won't take more than a minute. Thank you for your support!");

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //yes
                        // A device with no app store has nothing to open the link with.
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.meldetix.mandsaurnews")));
                        } catch (ActivityNotFoundException e) {
                        }
                        // Rate Now is recorded even when no store app opened, so the prompt does
                        // not return.
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        //no
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        //later
                        if (editor != null) {
                            // clear() removes every key in the file, including the launch count
                            // and first-launch time, so both the count and the 60-day wait start
                            // over at the next app_init.
                            editor.clear().commit();
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };

        builder.setPositiveButton("Rate Now", dialogClickListener);
        builder.setNegativeButton("No, thanks", dialogClickListener);
        builder.setNeutralButton("Later", dialogClickListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // getButton only returns the buttons once the dialog exists, so the colours are set after
        // show().
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positive.setTextColor(ContextCompat.getColor(mContext,R.color.primary_dark));
        negative.setTextColor(ContextCompat.getColor(mContext,R.color.primary));
        neutral.setTextColor(ContextCompat.getColor(mContext,R.color.primary));
    }
}
