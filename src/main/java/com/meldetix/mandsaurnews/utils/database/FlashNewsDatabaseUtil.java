/*
 * Turns flash-news JSON into a mixed display list of FlashNewsItem, CustomerAdItem and, when
 * enabled, GoogleAdMobItem placeholders. ParseJsonFlashNewsList takes a plain array.
 * ParseJsonFlashNewsListExtended takes an object whose "flashnews" array may be preceded by video
 * or banner ads built through VideoAdDatabaseUtil and BannerAdDatabaseUtil. Each row's is_ad flag
 * decides whether it becomes a customer ad or a news item. The caller's list is appended to and
 * returned.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.FlashNewsItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashNewsDatabaseUtil {
	/**
	 * Passed to the VideoAdDatabaseUtil and BannerAdDatabaseUtil instances used for the leading
	 * ads.
	 */
	private Context mContext;

	public FlashNewsDatabaseUtil(Context context) {

		mContext = context;
	}

	public ArrayList<Object> ParseJsonFlashNewsList(String jsonData,
			ArrayList<Object> itemList, boolean isAdsShow) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			int adCounter=0;
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json = jArray.getJSONObject(i);
				// is_ad is read before the ad check, so every element needs it. A missing key
				// stops the loop but keeps what was already added.
				int showAd = json.getInt("is_ad");
				// Ads go before elements 6, 12, 18 and so on. At i=6, adCounter is 0, so the ad is
				// added, adCounter becomes 6 and i-- revisits 6, which now passes. 14 elements
				// yield 16 entries.
				if (i % 6 == 0 && adCounter != i && isAdsShow) {
					GoogleAdMobItem adItem=new GoogleAdMobItem(1);
					adCounter = i;
					i--;
					itemList.add(adItem);
				} else {
					// A row whose fields don't all parse adds null rather than being skipped.
					if (showAd == 1) {
						itemList.add(setCustomerAdItemData(json));
					} else {
						itemList.add(setFlashNewsItemData(json));
					}
					
				}
			}

		} catch (JSONException e) {

		}

		return itemList;
	}
	/**
	 * Before element 0 it adds every video ad or every banner ad, picked at random. An empty
	 * "flashnews" array adds neither.
	 */
	public ArrayList<Object> ParseJsonFlashNewsListExtended(String jsonData,ArrayList<Object> itemList, boolean isAdsShow) {
		JSONArray jArray = null;
		try {
			JSONObject jsonobject = new JSONObject(jsonData);
			jArray = jsonobject.getJSONArray("flashnews");
			if (jArray != null){
					int adCounter=0;
					for (int i = 0; i < jArray.length(); i++) {
						if(i==0){
							// The value lies in 10 to 79; even picks the video ads, odd picks the
							// banner ads.
							int radomNumber = new Random().nextInt(70) + 10;
							if (radomNumber % 2 == 0) {
								// Only the chosen key is read. If it is missing, the JSONException
								// ends parsing before any flash news is added.
								JSONArray videoAdArray = new JSONObject(jsonData).getJSONArray("videoad");
								if (videoAdArray != null) {
									for (int j = 0; j < videoAdArray.length(); j++) {
										JSONObject json = videoAdArray.getJSONObject(j);
										itemList.add(new VideoAdDatabaseUtil(mContext).setVideoAdItemData(json));
									}
								}
							} else {
								JSONArray bannerAdArray = new JSONObject(jsonData).getJSONArray("bannerad");
								if (bannerAdArray != null) {
									for (int j = 0; j < bannerAdArray.length(); j++) {
										JSONObject json = bannerAdArray.getJSONObject(j);										
										itemList.add(new BannerAdDatabaseUtil(mContext).setBannerAdItemData(json));
									}
								}
							}
						}
						JSONObject json = jArray.getJSONObject(i);
						int showAd = json.getInt("is_ad");
						if (i % 6 == 0 && adCounter != i && isAdsShow) {
							GoogleAdMobItem adItem=new GoogleAdMobItem(1);
							adCounter = i;
							i--;
							itemList.add(adItem);
						} else {
							if (showAd == 1) {								
								itemList.add(setCustomerAdItemData(json));
							} else {
								itemList.add(setFlashNewsItemData(json));
							}
							
						}
					}
				}
			



		} catch (JSONException e) {

		}

		return itemList;
	}

	/**
	 * Returns element 0 as a FlashNewsItem, or null on invalid JSON, an empty array or a missing
	 * field.
	 */
	public FlashNewsItem ParseJsonFlashNewsData(String jsonData) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			JSONObject json = jArray.getJSONObject(0);
			return setFlashNewsItemData(json);
		} catch (JSONException e) {

		}

		return null;
	}

	/**
	 * All keys below are required; any missing or non-numeric value gives null.
	 */
	private FlashNewsItem setFlashNewsItemData(JSONObject json) {

		try {
			FlashNewsItem FlashNewsItem = new FlashNewsItem();
			FlashNewsItem.setFlashNewsId(json.getLong("flash_news_id"));
			FlashNewsItem.setHeadline(json.getString("title"));
			FlashNewsItem.setReporterName(json.getString("reported_by"));
			FlashNewsItem.setReportedDate(json.getString("reported_date"));
			FlashNewsItem.setIsBreakingFlashNews(json.getInt("is_breaking_flash_news"));
			FlashNewsItem.setHighlightColor(json.getString("highlight_color"));
			FlashNewsItem.setIsWideLayout(json.getInt("is_wide_layout"));
			FlashNewsItem.setSummary(json.getString("summary"));
			FlashNewsItem.setFlashNews(json.getString("flash_news"));
			FlashNewsItem.setCoverPhoto(json.getString("gallery_image"));
			FlashNewsItem.setGalleryImage1(json.getString("image_name1"));
			FlashNewsItem.setGalleryImage2(json.getString("image_name2"));
			FlashNewsItem.setGalleryImage3(json.getString("image_name3"));
			FlashNewsItem.setGalleryImage4(json.getString("image_name4"));
			FlashNewsItem.setGalleryImage5(json.getString("image_name5"));
			FlashNewsItem.setFlashNewsAppId(json.getLong("flash_news_app_id"));
			
			FlashNewsItem.setCategoryId(json.getInt("category_id"));
			FlashNewsItem.setCategory(json.getString("category"));
			FlashNewsItem.setSubCategoryId(json.getInt("sub_category_id"));
			FlashNewsItem.setSubCategory(json.getString("sub_category"));
			
			FlashNewsItem.setRating1(json.getInt("rating1"));
			FlashNewsItem.setRating2(json.getInt("rating2"));
			FlashNewsItem.setRating3(json.getInt("rating3"));
			FlashNewsItem.setRating4(json.getInt("rating4"));
			FlashNewsItem.setRating5(json.getInt("rating5"));
			FlashNewsItem.setNoOfVisit(json.getLong("no_of_visit"));
			FlashNewsItem.setLike(json.getLong("like"));
			FlashNewsItem.setDislike(json.getLong("dislike"));
			FlashNewsItem.setShare(json.getLong("share"));
			FlashNewsItem.setShareVisits(json.getLong("share_visits"));
			
			return FlashNewsItem;

		} catch (JSONException e) {
		}

		return null;
	}
	/**
	 * Reuses the flash-news row fields. is_wide_layout becomes the skyscraper flag,
	 * is_breaking_flash_news the highlight flag, and the tag is fixed at 5.
	 */
	private CustomerAdItem setCustomerAdItemData(JSONObject json){
		try {
			CustomerAdItem adItem=new CustomerAdItem();
			adItem.setAdId(json.getLong("flash_news_id"));
			adItem.setIsSkyScrapperAd(json.getInt("is_wide_layout"));
			adItem.setIsHighlight(json.getInt("is_breaking_flash_news"));
			adItem.setHighlightColor(json.getString("highlight_color"));
			adItem.setIsInquiryFormRequired(json.getInt("required_enquiry_form"));
			adItem.setAdFor(5);
			adItem.setPhotoPath(json.getString("gallery_image"));
			return adItem;
		} catch (JSONException e) {
		
		}
		return null;
	}
}
