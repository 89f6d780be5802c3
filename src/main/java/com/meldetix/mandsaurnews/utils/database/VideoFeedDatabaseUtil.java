/*
 * Joins the "video_adfeed" string of each array element into one string, with " | " after every
 * value. For two elements "a" and "b" it returns "a | b | "; bad JSON stops parsing and returns
 * what was joined so far.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to process database data
 */
public class VideoFeedDatabaseUtil {
    private Context mContext;

    public VideoFeedDatabaseUtil(Context context) {
        this.mContext = context;
    }

    public String ParseJsonVideoFeedData(String jsonString) {
        String htmlData = "";
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jo;
            for (int i = 0; i < jsonArray.length(); i++) {
                jo = jsonArray.getJSONObject(i);
                htmlData = htmlData + jo.getString("video_adfeed") + " | ";
            }
        } catch (JSONException e) {
        }
        return htmlData;
    }
}
