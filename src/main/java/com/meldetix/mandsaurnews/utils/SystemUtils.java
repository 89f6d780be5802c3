/*
 * Device-owner getters that each return an empty string, plus a static read of the system's screen
 * orientation.
 */
package com.meldetix.mandsaurnews.utils;

import android.content.Context;
import android.content.res.Resources;

public class SystemUtils {

    private Context mContext;

    public SystemUtils(Context mContext) {
        this.mContext = mContext;
    }

    public String getDeviceOwnerName() {
        return "";
    }

    public String getDeviceOwnerPrimaryEmail() {
        return "";
    }

    public String getDeviceOwnerPrimaryPhone(boolean blnWithoutPrefix) {
        return "";
    }

    public static int getScreenOrientation() {
        // Uses system resources rather than mContext, and returns a Configuration ORIENTATION_
        // constant.
        return Resources.getSystem().getConfiguration().orientation;
    }

}
