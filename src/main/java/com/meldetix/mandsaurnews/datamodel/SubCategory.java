/*
 * Remembers one selected sub-category (its id, parent category id and name) in its own private
 * preferences file "MNSPSC", separate from the session file. Setters commit each key at once;
 * getters fall back to 0 or the empty string when a key is unset.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.content.Context;
import android.content.SharedPreferences;

public class SubCategory {

    // When declared final, a variable can be initialzed only once, either via
    // an initializer or an assignment statement
    private final SharedPreferences prefs;

    public SubCategory(Context context) {
        this.prefs = context.getSharedPreferences("MNSPSC", Context.MODE_PRIVATE);
    }

    public Long getSubCategoryId() {
        return prefs.getLong("sub_category_id", 0);
    }

    /**
     * A null id is unboxed by putLong and throws NullPointerException.
     */
    public void setSubCategoryId(Long subCategoryId) {
        prefs.edit().putLong("sub_category_id", subCategoryId).commit();
        prefs.edit().apply();
    }

    public Long getCategoryId() {
        return prefs.getLong("category_id", 0);
    }

    public void setCategoryId(Long categoryId) {
        prefs.edit().putLong("category_id", categoryId).commit();
        prefs.edit().apply();
    }

    public String getSubCategory() {
        return prefs.getString("sub_category", "");
    }

    public void setSubCategory(String subCategory) {
        prefs.edit().putString("sub_category", subCategory).commit();
        prefs.edit().apply();
    }

    /**
     * Clears all three keys together with an asynchronous apply.
     */
    public void destroySubCategory(Context context) {
        this.prefs.edit().clear().apply();
    }

}
