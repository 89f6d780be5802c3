/*
 * Static helpers for a one-button alert dialog, a blocking bitmap download, a density ratio,
 * blank-string checks and a random hex colour. The methods share no state, and the constructor
 * keeps nothing.
 */
package com.meldetix.mandsaurnews.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.meldetix.mandsaurnews.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class Utils {

    public Utils(Context context){
    }


    /**
     * status picks the icon: true shows tick, false shows cross.
     */
    public static void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.tick : R.drawable.cross);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // The handler is empty because the dialog button closes the dialog on its own.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Blocks on network I/O, so it belongs off the main thread. It returns null on an IOException,
     * and also when the stream is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float getImageFactor(Resources r) {
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Scales against a density of 3: a density of 2.0 gives about 0.667, and 3.0 gives 1.0.
        float multiplier = metrics.density / 3f;
        return multiplier;
    }


    public static boolean isNullOrBlank(String param) {
        // Also treats the text "null", after trimming, as blank, so " null " returns true.
        return (param == null || param.trim().equals("null") || param.trim().equals("")) ? true : false;
    }

    public static boolean isNullOrBlankWithEmptyChar(String param,String emptyChar) {
        // Same as isNullOrBlank, but also true when the trimmed text equals emptyChar, e.g. "-"
        // with emptyChar "-".
        return (param == null || param.trim().equals("null") || param.trim().equals("") || param.trim().equals(emptyChar)) ? true : false;
    }

    public static String generateColor(Random random) {
        char[] hexChars = "0123456789abcdef".toCharArray();
        char[] text = new char[7];
        // One random 24-bit value, written out one hex digit per nibble
        int rgb = random.nextInt(16777216);
        text[0] = '#';
        for (int i = 1; i < 7; i++) {
            // The lowest nibble is written first, so the digits come out reversed: 0x12ab34 gives
            // "#43ba21", which is still a valid random colour.
            text[i] = hexChars[rgb & 0xf];
            rgb >>= 4;
        }
        return new String(text);
    }


}
