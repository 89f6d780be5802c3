/*
 * Turns news JSON into a mixed display list of NewsItem, CustomerAdItem and, when enabled,
 * GoogleAdMobItem placeholders, appending to and returning the caller's list. ParseJsonNewsList
 * reads a plain array and is also used by CategoryDatabaseUtil with ads off.
 * ParseJsonNewsListExtended reads an object whose "news" array is preceded by video and/or banner
 * ads built through VideoAdDatabaseUtil and BannerAdDatabaseUtil. Each row's is_ad flag decides
 * between setCustomerAdItemData and setNewsItemData.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;
import com.meldetix.mandsaurnews.datamodel.NewsItem;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDatabaseUtil {
	private Context mContext;

	public NewsDatabaseUtil(Context context) {

		mContext = context;
	}

	public ArrayList<Object> ParseJsonNewsList(String jsonData,
			ArrayList<Object> itemList, boolean isAdsShow) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			int adCounter = 0;
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json = jArray.getJSONObject(i);
				// is_ad is read even on the pass that inserts an ad, so every element needs it. A
				// missing key ends the loop but keeps the entries already added.
				int showAd = json.getInt("is_ad");
				// An ad goes before elements 6, 12, 18 and so on. At i=6, adCounter is 0, the ad
				// is added, adCounter becomes 6 and i-- revisits 6, which then passes. 14 rows
				// give 16 entries, and element 0 never gets an ad.
				if (i % 6 == 0 && adCounter != i && isAdsShow) {
					GoogleAdMobItem adItem = new GoogleAdMobItem(1);
					adCounter = i;
					i--;
					itemList.add(adItem);
				} else {
					// A row missing any required field adds null instead of being skipped, so
					// callers can see null entries.
					if (showAd == 1) {
						itemList.add(setCustomerAdItemData(json));
					} else {
						itemList.add(setNewsItemData(json));
					}

				}
			}

		} catch (JSONException e) {

		}

		return itemList;
	}

	/**
	 * Leading ads are added only on the first pass, so an empty "news" array adds no video or
	 * banner ads.
	 */
	public ArrayList<Object> ParseJsonNewsListExtended(String jsonData,
			ArrayList<Object> itemList, boolean isAdsShow) {
		JSONArray jArray = null;
		try {
			JSONObject jsonobject = new JSONObject(jsonData);
			jArray = jsonobject.getJSONArray("news");
			if (jArray != null) {
				int adCounter = 0;
				for (int i = 0; i < jArray.length(); i++) {
					if (i == 0) {
						// Both keys are read before the choice. If either is missing, the
						// JSONException ends parsing with nothing added.
						JSONArray videoAdJsonarray = new JSONObject(jsonData)
								.getJSONArray("videoad");
						JSONArray bannerAdjsonarray = new JSONObject(jsonData)
								.getJSONArray("bannerad");
						// With both arrays nonempty, one is picked at random. With only one
						// nonempty, that one is used. With both empty, no leading ad is added.
						if (videoAdJsonarray.length() > 0
								&& bannerAdjsonarray.length() > 0) {
							// The value lies in 10 to 79; even adds every video ad, odd adds every
							// banner ad.
							int radomNumber = new Random().nextInt(70) + 10;
							if (radomNumber % 2 == 0) {
								for (int j = 0; j < videoAdJsonarray.length(); j++) {
									JSONObject json1 = videoAdJsonarray
											.getJSONObject(j);
									itemList.add(new VideoAdDatabaseUtil(
											mContext).setVideoAdItemData(json1));
								}
							} else {
								for (int j = 0; j < bannerAdjsonarray.length(); j++) {
									JSONObject json1 = bannerAdjsonarray
											.getJSONObject(j);
									itemList.add(new BannerAdDatabaseUtil(
											mContext)
											.setBannerAdItemData(json1));
								}
							}
						}else if(videoAdJsonarray.length() > 0 && bannerAdjsonarray.length() <1){							
							for (int j = 0; j < videoAdJsonarray.length(); j++) {
								JSONObject json1 = videoAdJsonarray
										.getJSONObject(j);
								itemList.add(new VideoAdDatabaseUtil(
										mContext).setVideoAdItemData(json1));
							}
						}else if(videoAdJsonarray.length() <1 && bannerAdjsonarray.length() > 0){
							for (int j = 0; j < bannerAdjsonarray.length(); j++) {
								JSONObject json1 = bannerAdjsonarray
										.getJSONObject(j);
								itemList.add(new BannerAdDatabaseUtil(
										mContext)
										.setBannerAdItemData(json1));
							}
						}
					}

					JSONObject json = jArray.getJSONObject(i);
					int showAd = json.getInt("is_ad");
					// The same ad spacing as ParseJsonNewsList, counted over news rows only, so
					// the leading video or banner ads don't shift it.
					if (i % 6 == 0 && adCounter != i && isAdsShow) {
						GoogleAdMobItem adItem = new GoogleAdMobItem(1);
						adCounter = i;
						i--;
						itemList.add(adItem);
					} else {
						if (showAd == 1) {
							itemList.add(setCustomerAdItemData(json));
						} else {
							itemList.add(setNewsItemData(json));
						}
					}
				}
			}
		} catch (JSONException e) {

		}

		return itemList;
	}

	/**
	 * Returns element 0 as a NewsItem, or null on invalid JSON, an empty array or a missing field.
	 */
	public NewsItem ParseJsonNewsData(String jsonData) {
		JSONArray jArray = null;
		try {
			jArray = new JSONArray(jsonData);
			JSONObject json = jArray.getJSONObject(0);
			return setNewsItemData(json);
		} catch (JSONException e) {

		}

		return null;
	}

	/**
	 * Every key below is required; a missing or non-numeric value returns null.
	 */
	private NewsItem setNewsItemData(JSONObject json) {

		try {
			NewsItem NewsItem = new NewsItem();
			NewsItem.setNewsId(json.getLong("news_id"));
			NewsItem.setHeadline(json.getString("title"));
			NewsItem.setReporterName(json.getString("reported_by"));
			NewsItem.setReportedDate(json.getString("reported_date"));
			NewsItem.setIsBreakingNews(json.getInt("is_breaking_news"));
			NewsItem.setHighlightColor(json.getString("highlight_color"));
			NewsItem.setIsWideLayout(json.getInt("is_wide_layout"));
			NewsItem.setSummary(json.getString("summary"));
			NewsItem.setNews(json.getString("news"));
			NewsItem.setCoverPhoto(json.getString("gallery_image"));
			NewsItem.setGalleryImage1(json.getString("image_name1"));
			NewsItem.setGalleryImage2(json.getString("image_name2"));
			NewsItem.setGalleryImage3(json.getString("image_name3"));
			NewsItem.setGalleryImage4(json.getString("image_name4"));
			NewsItem.setGalleryImage5(json.getString("image_name5"));
			NewsItem.setNewsAppId(json.getLong("news_app_id"));

			NewsItem.setCategoryId(json.getInt("category_id"));
			NewsItem.setCategory(json.getString("category"));
			NewsItem.setSubCategoryId(json.getInt("sub_category_id"));
			NewsItem.setSubCategory(json.getString("sub_category"));

			NewsItem.setRating1(json.getInt("rating1"));
			NewsItem.setRating2(json.getInt("rating2"));
			NewsItem.setRating3(json.getInt("rating3"));
			NewsItem.setRating4(json.getInt("rating4"));
			NewsItem.setRating5(json.getInt("rating5"));
			NewsItem.setNoOfVisit(json.getLong("no_of_visit"));
			NewsItem.setLike(json.getLong("like"));
			NewsItem.setDislike(json.getLong("dislike"));
			NewsItem.setShare(json.getLong("share"));
			NewsItem.setShareVisits(json.getLong("share_visits"));
			return NewsItem;

		} catch (JSONException e) {
		}

		return null;
	}

	/**
	 * Maps the news row into an ad. news_id becomes the ad id, is_wide_layout the skyscraper flag
	 * and is_breaking_news the highlight flag, with the tag fixed at 1.
	 */
	private CustomerAdItem setCustomerAdItemData(JSONObject json) {
		try {
			CustomerAdItem adItem = new CustomerAdItem();
			adItem.setAdId(json.getLong("news_id"));
			adItem.setIsSkyScrapperAd(json.getInt("is_wide_layout"));
			adItem.setIsHighlight(json.getInt("is_breaking_news"));
			adItem.setHighlightColor(json.getString("highlight_color"));
			adItem.setIsInquiryFormRequired(json
					.getInt("required_enquiry_form"));
			adItem.setAdFor(1);
			adItem.setPhotoPath(json.getString("gallery_image"));
			return adItem;
		} catch (JSONException e) {

		}
		return null;
	}

}
