package com.meldetix.mandsaurnews.utils.graphics;

import android.content.Context;

public class DeviceDimensionsHelper {

    // Width of the current display in pixels
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
