/*
 * Converts server JSON into the mixed item list of a video feed. The list holds VideoItem entries,
 * CustomerAdItem entries for rows with is_ad 1, and GoogleAdMobItem placeholders.
 * ParseJsonVideoList works on a bare array. ParseJsonVideoListExtended takes an object and handles
 * its "video" array the same way, after first adding every "videoad" entry or every "bannerad"
 * entry, chosen at random. Both methods append to the caller's list and return it, and a JSON
 * error stops parsing but keeps what was already added.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;
import com.meldetix.mandsaurnews.datamodel.VideoItem;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to process database data
 */
public class VideoDatabaseUtil {
    private Context mContext;

    public VideoDatabaseUtil(Context context) {
        this.mContext = context;
    }

    /**
     * With isAdRequired true, an AdMob item goes before entries 6, 12, 18 and so on. i-- makes the
     * loop revisit the same entry on the next pass, and lastAdIndex stops a second insert there.
     * For 8 entries the list gets entries 0-5, an ad, then entries 6-7.
     */
    public ArrayList<Object> ParseJsonVideoList(String jsonString, ArrayList<Object> parsedList, boolean isAdRequired) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jo;
            boolean isAd = false;
            int lastAdIndex = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                jo = jsonArray.getJSONObject(i);
                // is_ad is read before the AdMob check, so every row, including one revisited
                // after an ad, must carry it or parsing stops.
                isAd = jo.getInt("is_ad") == 1;
                if (i % 6 == 0 && lastAdIndex != i && isAdRequired) {
                    parsedList.add(new GoogleAdMobItem(1));
                    lastAdIndex = i;
                    i--;
                } else {
                    // A row converter returns null on a bad row, and that null is added to the
                    // list as it is.
                    if (isAd)
                        parsedList.add(setCustomerAdItemData(jo));
                    else
                        parsedList.add(setVideoItemData(jo));
                }
            }
        } catch (JSONException e) {
        }
        return parsedList;
    }

    public ArrayList<Object> ParseJsonVideoListExtended(String jsonString, ArrayList<Object> parsedList, boolean isAdRequired) {
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONArray jsonArray = root.getJSONArray("video");
            JSONArray jsonAdArray;
            if (jsonArray != null) {
                JSONObject jo;
                boolean isAd = false;
                int lastAdIndex = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The ad block runs once, before entry 0, so it leads the appended items; an
                    // empty "video" array adds no ad block.
                    if (i == 0) {
                        // nextInt(70) + 10 gives 10 to 79. An even value (35 of the 70) picks
                        // video ads and an odd one picks banner ads, so each is chosen half the
                        // time.
                        int randomNumber = new Random().nextInt(70) + 10;
                        if (randomNumber % 2 == 0) {
                            //Video Ad
                            root = new JSONObject(jsonString);
                            // A reply without "videoad" throws here, which ends parsing with no
                            // videos added; the same holds for "bannerad" below.
                            jsonAdArray = root.getJSONArray("videoad");
                            if (jsonAdArray != null) {
                                for (int j = 0; j < jsonAdArray.length(); j++) {
                                    jo = jsonAdArray.getJSONObject(j);
                                    parsedList.add(new VideoAdDatabaseUtil(mContext).setVideoAdItemData(jo));
                                }
                            }
                        } else {
                            //Banner Ad
                            root = new JSONObject(jsonString);
                            jsonAdArray = root.getJSONArray("bannerad");
                            if (jsonAdArray != null) {
                                for (int j = 0; j < jsonAdArray.length(); j++) {
                                    jo = jsonAdArray.getJSONObject(j);
                                    // Every banner entry is added, while the list parser in
                                    // VideoAdDatabaseUtil takes only the first element of its
                                    // array.
                                    parsedList.add(new BannerAdDatabaseUtil(mContext).setBannerAdItemData(jo));
                                }
                            }
                        }
                    }
                    jo = jsonArray.getJSONObject(i);
                    isAd = jo.getInt("is_ad") == 1;
                    if (i % 6 == 0 && lastAdIndex != i && isAdRequired) {
                        parsedList.add(new GoogleAdMobItem(1));
                        lastAdIndex = i;
                        i--;
                    } else {
                        if (isAd)
                            parsedList.add(setCustomerAdItemData(jo));
                        else
                            parsedList.add(setVideoItemData(jo));
                    }
                }
            }
        } catch (JSONException e) {
        }
        return parsedList;
    }

    /**
     * Reads only the first element. An empty array, bad JSON or a bad row gives null.
     */
    public VideoItem ParseJsonVideoData(String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            JSONObject jo = jsonArray.getJSONObject(0);
            return setVideoItemData(jo);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A missing or mistyped value among the 23 reads returns null for the whole row.
     */
    private VideoItem setVideoItemData(JSONObject jo) {
        try {
            VideoItem item = new VideoItem();
            item.setVideoId(jo.getLong("video_id"));
            item.setHeadline(jo.getString("title"));
            item.setReporterName(jo.getString("reported_by"));
            item.setReportedDate(jo.getString("reported_date"));
            item.setIsHighlighted(jo.getInt("is_highlighted"));
            item.setHighlightColor(jo.getString("highlight_color"));
            item.setSummary(jo.getString("summary"));
            item.setYouTubeVideoId(jo.getString("youtube_video_id"));
            item.setVideoAppId(jo.getLong("video_app_id"));
            item.setCategoryId(jo.getInt("category_id"));
            item.setCategory(jo.getString("category"));
            item.setSubCategoryId(jo.getInt("sub_category_id"));
            item.setSubCategory(jo.getString("sub_category"));
            item.setRating1(jo.getInt("rating1"));
            item.setRating2(jo.getInt("rating2"));
            item.setRating3(jo.getInt("rating3"));
            item.setRating4(jo.getInt("rating4"));
            item.setRating5(jo.getInt("rating5"));
            item.setNoOfVisit(jo.getLong("no_of_visit"));
            item.setLike(jo.getLong("like"));
            item.setDislike(jo.getLong("dislike"));
            item.setShare(jo.getLong("share"));
            item.setShareVisits(jo.getLong("share_visits"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Ad rows reuse news field names: news_id, is_wide_layout, is_breaking_news and gallery_image
     * fill the ad fields. The enquiry form is fixed off and the ad type is fixed at 2.
     */
    private CustomerAdItem setCustomerAdItemData(JSONObject jo) {
        try {
            CustomerAdItem item = new CustomerAdItem();
            item.setAdId(jo.getLong("news_id"));
            item.setIsSkyScrapperAd(jo.getInt("is_wide_layout"));
            item.setIsHighlight(jo.getInt("is_breaking_news"));
            item.setHighlightColor(jo.getString("highlight_color"));
            item.setIsInquiryFormRequired(0);
            item.setAdFor(2);
            item.setPhotoPath(jo.getString("gallery_image"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
