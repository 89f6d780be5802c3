/*
 * Joins each element's livetv_adfeed value, each followed by " | ", so ["a","b"] gives "a | b | ".
 * Invalid JSON yields "", and a failing element keeps earlier text.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTVFeedDatabaseUtil {
	private Context mContext;

	public LiveTVFeedDatabaseUtil(Context context) {

		mContext = context;
	}

	public String ParseJsonLiveTVFeedData(String jsonData) {
		JSONArray jArray = null;
		String livetvfeed="";
		try {
			jArray = new JSONArray(jsonData);
			 for (int i = 0; i < jArray.length(); i++) {			
			      JSONObject jsonObject = jArray.getJSONObject(i);
			      String feed=jsonObject.getString("livetv_adfeed");
			      livetvfeed=livetvfeed+feed+" | ";
			 }
		} catch (JSONException e) {

		}

		return livetvfeed;
	}

}
