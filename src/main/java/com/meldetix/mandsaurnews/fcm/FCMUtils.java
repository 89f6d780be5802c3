package com.meldetix.mandsaurnews.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App version and push registration id, as sent with enquiries. The push service itself is not
 * part of this build; only the stored registration id is read.
 */
public class FCMUtils {

    private static final String PREFS_NAME = "MNSPFCM";
    private static final String PROPERTY_REG_ID = "registration_id";

    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Returns the stored registration id, or an empty string when none has been stored.
     */
    public static String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PROPERTY_REG_ID, "");
    }
}
