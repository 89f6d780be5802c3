/*
 * Keeps a list of CategoryItem objects as one Gson JSON array under the key "category" in the
 * private preferences file "MNSPC". Each add or remove reads the whole list, changes it in memory
 * and writes it all back through saveCategories.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SessionCategories {

    // When declared final, a variable can be initialzed only once, either via
    // an initializer or an assignment statement
    private final SharedPreferences prefs;
    public static final String CATEGORIES = "category";

    public SessionCategories(Context context) {
        this.prefs = context.getSharedPreferences("MNSPC", Context.MODE_PRIVATE);
    }

    public void saveCategories(List<CategoryItem> categories) {
        Gson gson = new Gson();
        String json = gson.toJson(categories);

        prefs.edit().putString(CATEGORIES, json).commit();
        prefs.edit().apply();
    }

    /**
     * Appends even when an equal category is already stored, so duplicates are kept; if nothing
     * was stored yet, a new list is started.
     */
    public void addCategory(CategoryItem category) {
        List<CategoryItem> categories = getCategories();

        if(categories == null) {
            categories = new ArrayList<CategoryItem>();
        }

        categories.add(category);
        saveCategories(categories);
    }

    /**
     * List.remove drops only the first element equal to the argument; nothing is saved if no list
     * was ever stored.
     */
    public void removeCategory(CategoryItem category) {
        ArrayList<CategoryItem> categories = getCategories();

        if(categories != null) {
            categories.remove(category);

            saveCategories(categories);
        }
    }

    /**
     * Leaves an empty JSON array under the key, so getCategories afterwards returns an empty list
     * rather than null.
     */
    public void removeAllCategories() {
        ArrayList<CategoryItem> categories = getCategories();

        if(categories != null) {
            categories.removeAll(categories);

            saveCategories(categories);
        }
    }

    /**
     * Returns null only when the key was never written. Otherwise the decoded array is copied into
     * a new ArrayList, because the list from Arrays.asList is fixed-size and add or remove on it
     * would throw.
     */
    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> categories;

        if(prefs.contains(CATEGORIES)) {
            String json = prefs.getString(CATEGORIES, null);
            Gson gson = new Gson();
            CategoryItem[] categoryItems = gson.fromJson(json, CategoryItem[].class);

            categories = new ArrayList<CategoryItem>(Arrays.asList(categoryItems));
        } else {
            return null;
        }

        return categories;
    }

}
