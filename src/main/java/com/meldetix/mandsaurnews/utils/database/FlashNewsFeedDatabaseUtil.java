/*
 * Joins each array element's flash_news_adfeed value into one string, each followed by " | ", so
 * ["a","b"] gives "a | b | ". Invalid JSON gives "", and a failing element keeps the text built
 * before it.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashNewsFeedDatabaseUtil {
	private Context mContext;

	public FlashNewsFeedDatabaseUtil(Context context) {

		mContext = context;
	}

	public String ParseJsonFlashNewsFeedData(String jsonData) {
		JSONArray jArray = null;
		String flashnewsfeed="";
		try {
			jArray = new JSONArray(jsonData);
			 for (int i = 0; i < jArray.length(); i++) {			
			      JSONObject jsonObject = jArray.getJSONObject(i);
			      String feed=jsonObject.getString("flash_news_adfeed");
			      flashnewsfeed=flashnewsfeed+feed+" | ";
			 }
		} catch (JSONException e) {

		}

		return flashnewsfeed;
	}

}
