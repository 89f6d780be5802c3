/*
 * Opens the app-private SharedPreferences file named MNSPFM when constructed and declares the
 * FAVORITES string constant.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.content.Context;
import android.content.SharedPreferences;

public class FavouriteMember {

    private final SharedPreferences prefs;
    public FavouriteMember(Context context) {
        prefs = context.getSharedPreferences("MNSPFM", Context.MODE_PRIVATE);
    }

    public static final String FAVORITES = "favorite_member";
}
