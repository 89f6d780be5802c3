package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to process database data
 *
 */
public class OffersDatabaseUtil {
    private Context mContext;

    public OffersDatabaseUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to parsedList and returns that same list. A JSON error stops parsing but keeps the
     * items already added. For example, 13 entries give entries 0-5, an ad, entries 6-11, an ad,
     * then entry 12. Index 0 never gets an ad because lastAdIndex starts at 0.
     */
    public ArrayList<Object> ParseJsonNewsList(String jsonString, ArrayList<Object> parsedList) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jo;
            int lastAdIndex = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                jo = jsonArray.getJSONObject(i);
                // Every sixth position gets an AdMob item; the current entry is then retried
                if (i % 6 == 0 && lastAdIndex != i) {
                    parsedList.add(new GoogleAdMobItem(1));
                    // Storing i sends the retried pass to the else branch. Without it, the same
                    // index would keep adding ads forever.
                    lastAdIndex = i;
                    i--;
                } else {
                    parsedList.add(setCustomerAdItemData(jo));
                }
            }
        } catch (JSONException e) {
        }
        return parsedList;
    }

    /**
     * Returns null if any key is missing, and that null is added to the list as it is.
     */
    private CustomerAdItem setCustomerAdItemData(JSONObject jo) {
        try {
            CustomerAdItem item = new CustomerAdItem();
            item.setAdId(jo.getLong("ad_id"));
            item.setIsSkyScrapperAd(jo.getInt("is_sky_scrapper_ad"));
            item.setIsHighlight(jo.getInt("is_highlight"));
            item.setHighlightColor(jo.getString("highlight_color"));
            item.setIsInquiryFormRequired(jo.getInt("required_enquiry_form"));
            item.setAdFor(jo.getInt("ad_for"));
            item.setPhotoPath(jo.getString("photo_path"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
