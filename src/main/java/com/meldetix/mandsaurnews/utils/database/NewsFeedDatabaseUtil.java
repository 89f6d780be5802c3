/*
 * Joins each element's news_adfeed value, each followed by " | ", so ["a","b"] gives "a | b | ".
 * Invalid JSON yields "", and a failing element keeps earlier text.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedDatabaseUtil {
	private Context mContext;

	public NewsFeedDatabaseUtil(Context context) {

		mContext = context;
	}

	public String ParseJsonNewsFeedData(String jsonData) {
		JSONArray jArray = null;
		String newsfeed="";
		try {
			jArray = new JSONArray(jsonData);
			 for (int i = 0; i < jArray.length(); i++) {			
			      JSONObject jsonObject = jArray.getJSONObject(i);
			      String feed=jsonObject.getString("news_adfeed");
			      newsfeed=newsfeed+feed+" | ";
			 }
		} catch (JSONException e) {

		}

		return newsfeed;
	}

}
