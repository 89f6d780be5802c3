/*
 * Turns server JSON about booked banner ads into BannerAdItem objects. ParseJsonBannerAdList reads
 * the first element of a JSON array and appends it to the caller's list. setBannerAdItemData does
 * the field mapping, and the news and flash-news parsers also call it directly when they place
 * banner ads at the top of a feed.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.BannerAdItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdDatabaseUtil {
	private Context mContext;

	public BannerAdDatabaseUtil(Context context) {

		mContext = context;
	}

	/**
	 * Appends at most one entry, built from element 0, and returns the same list it was given.
	 * Invalid JSON or an empty array leaves the list unchanged, and a first element missing a
	 * field appends null.
	 */
	public ArrayList<Object> ParseJsonBannerAdList(String jsonData,
			ArrayList<Object> itemList) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			itemList.add(setBannerAdItemData(jArray.getJSONObject(0)));

		} catch (JSONException e) {

		}

		return itemList;
	}

	/**
	 * Every key below must be present and convertible. Otherwise the JSONException is swallowed
	 * and null is returned.
	 */
	public BannerAdItem setBannerAdItemData(JSONObject json) {

		try {
			BannerAdItem BannerAdItem = new BannerAdItem();
			BannerAdItem.setBannerAdId(json.getLong("bannerad_id"));
			BannerAdItem.setCustomerName(json.getString("customer_name"));
			BannerAdItem.setCustomerAddress(json.getString("customer_address"));
			BannerAdItem.setCustomerEmail(json.getString("customer_email"));
			BannerAdItem.setCustomerMobile(json.getString("customer_mobile"));
			BannerAdItem.setBannerPhoto(json.getString("gallery_image"));
			BannerAdItem.setBookedBy(json.getString("booked_by"));
			BannerAdItem.setBookingDate(json.getString("booking_date"));
			BannerAdItem.setStartDate(json.getString("start_date"));
			BannerAdItem.setEndDate(json.getString("end_date"));
			BannerAdItem.setBannerAdPlacementAreaId(json.getInt("ad_placement_area_id"));
			BannerAdItem.setIsHighlight(json.getInt("is_highlighted"));
			BannerAdItem.setHighlightColor(json.getString("highlight_color"));
			BannerAdItem.setIsInquiryFormRequired(json.getInt("required_enquiry_form"));
			// A fixed tag not read from the JSON; the customer ads built in this package use 1 and
			// 5 instead.
			BannerAdItem.setAdFor(3);

			BannerAdItem.setBannerAdAppId(json.getLong("bannerad_app_id"));
			BannerAdItem.setNoOfImpression(json.getLong("no_of_impression"));
			BannerAdItem.setNoOfClick(json.getLong("no_of_click"));
			BannerAdItem.setNoOfInquiry(json.getLong("no_of_inquiry"));
			return BannerAdItem;

		} catch (JSONException e) {
		}

		return null;
	}
}
