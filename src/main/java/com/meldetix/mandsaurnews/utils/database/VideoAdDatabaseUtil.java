/*
 * Turns server JSON into VideoAdItem objects. ParseJsonVideoAdList reads an array and adds an item
 * built from its first element only, appending to the caller's list and returning it. A string
 * that does not parse, or an empty array, leaves the list unchanged. setVideoAdItemData is public
 * and is also used by VideoDatabaseUtil to convert each entry of a reply's "videoad" array.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.VideoAdItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to process database data
 */
public class VideoAdDatabaseUtil {
    private Context mContext;

    public VideoAdDatabaseUtil(Context context) {
        this.mContext = context;
    }

    public ArrayList<Object> ParseJsonVideoAdList(String jsonString, ArrayList<Object> parsedList) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jo;
            // The bound is fixed at 1, so at most one item is added whatever the array length.
            // With an empty array, getJSONObject throws and nothing is added.
            for (int i = 0; i < 1; i++) {
                jo = jsonArray.getJSONObject(i);
                parsedList.add(setVideoAdItemData(jo));
            }
        } catch (JSONException e) {
        }
        return parsedList;
    }

    /**
     * Returns null when any field is missing or has the wrong type, so the lists it feeds can hold
     * null entries.
     */
    public VideoAdItem setVideoAdItemData(JSONObject jo) {
        try {
            VideoAdItem item = new VideoAdItem();
            item.setVideoAdId(jo.getLong("videoad_id"));
            item.setCustomerName(jo.getString("customer_name"));
            item.setCustomerAddress(jo.getString("customer_address"));
            item.setCustomerEmail(jo.getString("customer_email"));
            item.setCustomerMobile(jo.getString("customer_mobile"));
            item.setYouTubeVideoId(jo.getString("youtube_video_id"));
            item.setBookedBy(jo.getString("booked_by"));
            item.setBookingDate(jo.getString("booking_date"));
            item.setStartDate(jo.getString("start_date"));
            item.setEndDate(jo.getString("end_date"));
            item.setVideoAdPlacementAreaId(jo.getInt("video_ad_placement_area_id"));
            item.setIsHighlight(jo.getInt("is_highlighted"));
            item.setHighlightColor(jo.getString("highlight_color"));
            item.setIsInquiryFormRequired(jo.getInt("required_enquiry_form"));
            item.setAllowPopupAd(jo.getInt("allow_popupad"));
            // The ad type is fixed at 4 here instead of read from JSON; VideoDatabaseUtil's
            // customer-ad rows use 2.
            item.setAdFor(4);
            item.setVideoAdAppId(jo.getLong("videoad_app_id"));
            item.setNoOfImpression(jo.getLong("no_of_impression"));
            item.setNoOfClick(jo.getLong("no_of_click"));
            item.setNoOfInquiry(jo.getLong("no_of_inquiry"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
