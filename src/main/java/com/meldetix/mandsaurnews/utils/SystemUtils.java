package com.meldetix.mandsaurnews.utils;

import android.content.Context;
import android.content.res.Resources;

public class SystemUtils {

    private Context mContext;

    public SystemUtils(Context mContext) {
        this.mContext = mContext;
    }

    public String getDeviceOwnerName() {
        final String strName = "";
        return strName;
    }

    public String getDeviceOwnerPrimaryEmail() {
        final String strEMail = "";
        return strEMail;
    }

    public String getDeviceOwnerPrimaryPhone(boolean blnWithoutPrefix) {
        final String ownerMobilePrimaryNo = "";
        return ownerMobilePrimaryNo;
    }

    /**
     * Reads the orientation from the system resources rather than an activity's context; the value
     * is one of the Configuration.ORIENTATION_ constants.
     */
    public static int getScreenOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

}
