/*
 * Parses a live-TV response into a list holding a single LiveTVItem that carries only the
 * livetv_id of the first array element.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.LiveTVItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTVDatabaseUtil {
	private Context mContext;

	public LiveTVDatabaseUtil(Context context) {

		mContext = context;
	}

	public ArrayList<Object> ParseJsonLiveTVList(String jsonData) {
		JSONArray jArray = null;
		ArrayList<Object> itemList = new ArrayList<Object>();
		try {
			jArray = new JSONArray(jsonData);
			// An empty array or invalid JSON leaves the list empty. A first element without
			// livetv_id adds null.
			itemList.add(setLiveTVItemData(jArray.getJSONObject(0)));

		} catch (JSONException e) {

		}

		return itemList;
	}

	private LiveTVItem setLiveTVItemData(JSONObject json) {

		try {
			LiveTVItem LiveTVItem = new LiveTVItem();
			LiveTVItem.setLiveTVId(json.getLong("livetv_id"));
			return LiveTVItem;

		} catch (JSONException e) {
			return null;
		}

		
	}
}
