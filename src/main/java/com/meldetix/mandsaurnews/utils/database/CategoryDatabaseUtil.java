/*
 * Builds category entries, each holding the news parsed from its own nested JSON text.
 * ParseJsonCategoryList walks a JSON array, can interleave GoogleAdMobItem placeholders, and keeps
 * only categories that have some news. setCategoryItemData hands that nested text to
 * NewsDatabaseUtil with ads off.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.CategoryItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryDatabaseUtil {
	private Context mContext;

	public CategoryDatabaseUtil(Context context) {

		mContext = context;
	}

	public ArrayList<Object> ParseJsonCategoryList(String jsonData,
			ArrayList<Object> itemList, boolean isAdsShow) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			int adCounter=0;
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json = jArray.getJSONObject(i);
				// With ads on, an ad goes before elements 3, 6, 9 and so on. At i=3, adCounter is
				// 0, so the ad is added, adCounter becomes 3 and i-- makes the loop revisit 3,
				// which now passes. Element 0 never gets an ad because adCounter starts at 0.
				if (i % 3 == 0 && adCounter != i && isAdsShow) {
					GoogleAdMobItem adItem=new GoogleAdMobItem(1);
					adCounter = i;
					i--;
					itemList.add(adItem);
				} else {					
					// Categories that parse to null are dropped, but ad positions still follow the
					// array index, not the count of categories kept.
					if (setCategoryItemData(json) != null) {
						itemList.add(setCategoryItemData(json));
					}
					
				}
			}

		} catch (JSONException e) {

		}

		return itemList;
	}

	/**
	 * Returns element 0 as a category, or null for invalid JSON, an empty array or a category
	 * without news.
	 */
	public CategoryItem ParseJsonCategoryData(String jsonData) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			JSONObject json = jArray.getJSONObject(0);
			return setCategoryItemData(json);
		} catch (JSONException e) {

		}

		return null;
	}

	private CategoryItem setCategoryItemData(JSONObject json) {

		try {
			ArrayList<Object> newsList = new ArrayList<Object>();
			ArrayList<Object> newsWithoutImageList = new ArrayList<Object>();
			CategoryItem CategoryItem = new CategoryItem();
			CategoryItem.setCategoryId(json.getLong("category_id"));
			CategoryItem.setCategory(json.getString("category"));
			
			// "news" and "newsnoimage" carry JSON array text. An empty string leaves that section
			// unset, and a missing key makes the whole category null.
			if(!json.getString("news").isEmpty()){
			newsList = new NewsDatabaseUtil(mContext).ParseJsonNewsList(json.getString("news"),newsList,false);
			CategoryItem.setAllItemsInSection(newsList);
			}
			if(!json.getString("newsnoimage").isEmpty()){
				newsWithoutImageList = new NewsDatabaseUtil(mContext).ParseJsonNewsList(json.getString("newsnoimage"),newsWithoutImageList,false);
				CategoryItem.setAllItemsInSectionNoImage(newsWithoutImageList);
				}
			// Returned if either list is nonempty, so 0 image news and 2 no-image news still
			// qualify. Null entries from the news parser count toward size.
			if(newsList != null || newsWithoutImageList != null){
				if (newsList.size() > 0 || newsWithoutImageList.size() > 0){
					return CategoryItem;
				}
			}
			

		} catch (Exception e) {

		}

		return null;
	}
}
