/*
 * Feeds hand-built JSON to each DatabaseUtil parser and checks the result through shape, which
 * turns a list into one letter per element. item gives an entry every key any parser reads, so any
 * parser can take it, and items puts a customer ad at a chosen index. ext adds video and banner ad
 * arrays for the Extended parsers. The tests cover where AdMob slots go, which keys fill which
 * fields, how categories and feeds are built, and what a parser keeps when the JSON breaks
 * part-way.
 */
package com.meldetix.mandsaurnews.utils.database;

import static org.junit.Assert.*;

import android.content.Context;

import com.meldetix.mandsaurnews.datamodel.*;

import java.util.*;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Number keys get the entry's index, so news_id and the other ids equal the entry's position
     * in the array.
     */
    private static final String NUM = "news_id flash_news_id video_id bannerad_id videoad_id livetv_id ad_id"
            + " is_breaking_news is_breaking_flash_news is_highlighted is_highlight is_wide_layout is_sky_scrapper_ad"
            + " news_app_id flash_news_app_id video_app_id bannerad_app_id videoad_app_id category_id sub_category_id"
            + " rating1 rating2 rating3 rating4 rating5 no_of_visit like dislike share share_visits required_enquiry_form"
            + " ad_placement_area_id video_ad_placement_area_id allow_popupad no_of_impression no_of_click no_of_inquiry";
    /**
     * Text keys get the key plus the index, such as title7, so a getter's result shows which key
     * it came from.
     */
    private static final String TXT = "title reported_by reported_date highlight_color summary news flash_news"
            + " gallery_image photo_path image_name1 image_name2 image_name3 image_name4 image_name5 youtube_video_id"
            + " category sub_category customer_name customer_address customer_email customer_mobile booked_by"
            + " booking_date start_date end_date";
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Every key any parser reads: numbers are the id, texts are key + id. */
    private static JSONObject item(int id, int isAd) throws JSONException {
        // Every entry carries ad_for 3. The assertions show parsers setting their own adFor, such
        // as 1 for news and 4 for video ads.
        JSONObject o = new JSONObject().put("is_ad", isAd).put("ad_for", 3);
        for (String k : NUM.split(" ")) o.put(k, id);
        for (String k : TXT.split(" ")) o.put(k, k + id);
        return o;
    }

    /** n entries, the one at adAt with is_ad 1. */
    private static JSONArray items(int n, int adAt) throws JSONException {
        JSONArray a = new JSONArray();
        // An adAt of -1 matches no index, which gives entries without a customer ad.
        for (int i = 0; i < n; i++) a.put(item(i, i == adAt ? 1 : 0));
        return a;
    }

    private static String ext(String key, int n, int videoAds, int bannerAds) throws JSONException {
        return new JSONObject().put(key, items(n, -1)).put("videoad", items(videoAds, -1))
                .put("bannerad", items(bannerAds, -1)).toString();
    }

    /** One letter per element; a CustomerAdItem shows as its adFor digit. */
    private static String shape(List<Object> l) {
        StringBuilder s = new StringBuilder();
        // CustomerAdItem is tested first, so it shows as its digit even if it also matches a later
        // type. Null shows as a dash and anything unknown as a question mark.
        for (Object o : l) s.append(o instanceof CustomerAdItem ? (char) ('0' + ((CustomerAdItem) o).getAdFor())
                : o == null ? "-" : o instanceof GoogleAdMobItem ? "A" : o instanceof NewsItem ? "N"
                : o instanceof FlashNewsItem ? "F" : o instanceof VideoItem ? "V" : o instanceof BannerAdItem ? "B"
                : o instanceof VideoAdItem ? "D" : o instanceof CategoryItem ? "K" : "?");
        return s.toString();
    }

    /**
     * The Extended parsers vary between the video ads and the banner ad from call to call, so
     * sixty parses collect every shape seen; a set of two means both choices occurred.
     */
    private static Set<String> shapes(Callable<ArrayList<Object>> parse) throws Exception {
        Set<String> s = new TreeSet<>();
        for (int i = 0; i < 60; i++) s.add(shape(parse.call()));
        return s;
    }

    @Test
    public void listsPutAnAdMobSlotBeforeEverySixthEntryAndRetryIt() throws Exception {
        String json = items(13, 6).toString();
        ArrayList<Object> news = new NewsDatabaseUtil(ctx).ParseJsonNewsList(json, new ArrayList<>(), true);
        // Thirteen entries with the ad at index 6 read as six news, a slot, the ad as adFor 1,
        // news 7 to 11, a slot, then news 12. A slot therefore goes ahead of indexes 6 and 12.
        assertEquals("NNNNNNA1NNNNNAN", shape(news));
        // Two slots make fifteen elements, so the last one, at index 14, is entry 12.
        assertEquals(12L, (long) ((NewsItem) news.get(14)).getNewsId());
        // With the flag false, no slots are added.
        assertEquals("NNNNNN1NNNNNN", shape(new NewsDatabaseUtil(ctx).ParseJsonNewsList(json, new ArrayList<>(), false)));
        // Flash news ads read as adFor 5 and video ads as adFor 2.
        assertEquals("FFFFFFA5FFFFFAF", shape(new FlashNewsDatabaseUtil(ctx).ParseJsonFlashNewsList(json, new ArrayList<>(), true)));
        assertEquals("VVVVVVA2VVVVVAV", shape(new VideoDatabaseUtil(ctx).ParseJsonVideoList(json, new ArrayList<>(), true)));
        // The offers parser adds slots without a flag and reads every entry, ad or not, as a
        // customer ad with adFor 3.
        assertEquals("333333A333333A3", shape(new OffersDatabaseUtil(ctx).ParseJsonNewsList(json, new ArrayList<>())));
    }

    @Test
    public void entriesCarryTheirKeysIntoTheItems() throws Exception {
        // Entry 7 is an ad and entry 8 is not.
        String one = new JSONArray().put(item(7, 1)).put(item(8, 0)).toString();
        NewsItem n = new NewsDatabaseUtil(ctx).ParseJsonNewsData(one);
        FlashNewsItem f = new FlashNewsDatabaseUtil(ctx).ParseJsonFlashNewsData(one);
        VideoItem v = new VideoDatabaseUtil(ctx).ParseJsonVideoData(one);
        CustomerAdItem c = (CustomerAdItem) new NewsDatabaseUtil(ctx).ParseJsonNewsList(one, new ArrayList<>(), true).get(0);
        // The single-item parsers read the first entry even though it is an ad. The headline comes
        // from title, and the ad's photo path comes from gallery_image rather than photo_path.
        assertEquals(Arrays.asList(7L, "title7", "news7", 7L, "flash_news7", 7L, "youtube_video_id7", 7L, "gallery_image7"),
                Arrays.asList(n.getNewsId(), n.getHeadline(), n.getNews(), f.getFlashNewsId(), f.getFlashNews(),
                        v.getVideoId(), v.getYouTubeVideoId(), c.getAdId(), c.getPhotoPath()));
    }

    @Test
    public void categoriesGetAnAdEveryThirdAndEmptyOnesAreLeftOut() throws Exception {
        JSONArray a = new JSONArray();
        // Category 2 has no entries in either section, and category 4 has none with images. news
        // and newsnoimage are JSON arrays written as strings.
        for (int i = 0; i < 7; i++)
            a.put(new JSONObject().put("category_id", i).put("category", "c" + i)
                    .put("news", items(i == 2 || i == 4 ? 0 : 2, 1).toString()).put("newsnoimage", items(i == 2 ? 0 : 1, -1).toString()));
        ArrayList<Object> l = new CategoryDatabaseUtil(ctx).ParseJsonCategoryList(a.toString(), new ArrayList<>(), true);
        // Category 2 is dropped, and the other six keep their order, with a slot ahead of
        // categories 3 and 6.
        assertEquals("KKAKKKAK", shape(l));
        // Index 4 is category 4, coming after c0, c1, a slot and c3.
        CategoryItem first = (CategoryItem) l.get(0), noNews = (CategoryItem) l.get(4);
        // The news section holds the plain entry and the ad, shown as adFor 1, with no slot inside
        // it.
        assertEquals(Arrays.asList(0L, "c0", "N1", "N"), Arrays.asList(first.getCategoryId(), first.getCategory(),
                shape(first.getAllItemsInSection()), shape(first.getAllItemsInSectionNoImage())));
        // A category without image news is kept, with an empty news section.
        assertEquals(Arrays.asList(4L, "", "N"), Arrays.asList(noNews.getCategoryId(),
                shape(noNews.getAllItemsInSection()), shape(noNews.getAllItemsInSectionNoImage())));
    }

    @Test
    public void extendedListsPutTheVideoOrBannerAdsFirst() throws Exception {
        NewsDatabaseUtil news = new NewsDatabaseUtil(ctx);
        // Seven news with two video ads and one banner ad start either with the banner or with
        // both video ads. The news follow, with the usual slot before the seventh.
        assertEquals(new TreeSet<>(Arrays.asList("BNNNNNNAN", "DDNNNNNNAN")),
                shapes(() -> news.ParseJsonNewsListExtended(ext("news", 7, 2, 1), new ArrayList<>(), true)));
        // With only one kind of ad present, every parse picks that kind.
        assertEquals(Collections.singleton("DDNN"), shapes(() -> news.ParseJsonNewsListExtended(ext("news", 2, 2, 0), new ArrayList<>(), true)));
        assertEquals(Collections.singleton("BNN"), shapes(() -> news.ParseJsonNewsListExtended(ext("news", 2, 0, 1), new ArrayList<>(), true)));
        // Flash news with the flag false gets the ads at the head but no slot.
        assertEquals(new TreeSet<>(Arrays.asList("BFFFFFFF", "DDFFFFFFF")), shapes(() -> new FlashNewsDatabaseUtil(ctx)
                .ParseJsonFlashNewsListExtended(ext("flashnews", 7, 2, 1), new ArrayList<>(), false)));
        assertEquals(new TreeSet<>(Arrays.asList("BVVVVVVAV", "DDVVVVVVAV")), shapes(() -> new VideoDatabaseUtil(ctx)
                .ParseJsonVideoListExtended(ext("video", 7, 2, 1), new ArrayList<>(), true)));
    }

    @Test
    public void feedsJoinEveryEntryWithBars() throws Exception {
        String[] keys = {"news_adfeed", "flash_news_adfeed", "video_adfeed", "livetv_adfeed"};
        for (String k : keys) {
            String ok = new JSONArray().put(new JSONObject().put(k, "a")).put(new JSONObject().put(k, "b")).toString();
            String cut = new JSONArray().put(new JSONObject().put(k, "a")).put(new JSONObject()).toString();
            // Each entry's value is followed by a bar, the last one too. An entry missing the key
            // ends the join but keeps what came before it, and broken JSON gives an empty string.
            assertEquals(k, Arrays.asList("a | b | ", "a | ", ""), Arrays.asList(feed(k, ok), feed(k, cut), feed(k, "{")));
        }
    }

    /**
     * Maps each feed key to the parser that reads it.
     */
    private String feed(String key, String json) {
        switch (key) {
            case "news_adfeed": return new NewsFeedDatabaseUtil(ctx).ParseJsonNewsFeedData(json);
            case "flash_news_adfeed": return new FlashNewsFeedDatabaseUtil(ctx).ParseJsonFlashNewsFeedData(json);
            case "video_adfeed": return new VideoFeedDatabaseUtil(ctx).ParseJsonVideoFeedData(json);
            default: return new LiveTVFeedDatabaseUtil(ctx).ParseJsonLiveTVFeedData(json);
        }
    }

    @Test
    public void liveTvAndAdListsTakeOnlyTheFirstEntry() throws Exception {
        String two = items(2, -1).toString();
        ArrayList<Object> tv = new LiveTVDatabaseUtil(ctx).ParseJsonLiveTVList(two);
        // Only the first of two entries becomes a live TV item.
        assertEquals(0L, (long) ((LiveTVItem) tv.get(0)).getLiveTVId());
        ArrayList<Object> ads = new BannerAdDatabaseUtil(ctx).ParseJsonBannerAdList(two, new ArrayList<>());
        // Both parsers append to the same list, one ad each out of two entries, which gives BD.
        new VideoAdDatabaseUtil(ctx).ParseJsonVideoAdList(two, ads);
        // The banner ad has adFor 3 and the video ad has 4, though every entry carries ad_for 3.
        assertEquals(Arrays.asList(1, "BD", 3, 4, "gallery_image0", "youtube_video_id0"), Arrays.asList(tv.size(), shape(ads),
                ((BannerAdItem) ads.get(0)).getAdFor(), ((VideoAdItem) ads.get(1)).getAdFor(),
                ((BannerAdItem) ads.get(0)).getBannerPhoto(), ((VideoAdItem) ads.get(1)).getYouTubeVideoId()));
    }

    @Test
    public void brokenJsonKeepsWhatWasParsed() throws Exception {
        JSONArray cut = items(9, -1);
        // Entry 7 loses is_ad, so parsing stops there and returns entries 0 to 6, with the slot
        // ahead of entry 6.
        cut.getJSONObject(7).remove("is_ad");
        String s = cut.toString();
        assertEquals("NNNNNNAN", shape(new NewsDatabaseUtil(ctx).ParseJsonNewsList(s, new ArrayList<>(), true)));
        assertEquals("FFFFFFAF", shape(new FlashNewsDatabaseUtil(ctx).ParseJsonFlashNewsList(s, new ArrayList<>(), true)));
        assertEquals("VVVVVVAV", shape(new VideoDatabaseUtil(ctx).ParseJsonVideoList(s, new ArrayList<>(), true)));
        // Input that is empty or of the wrong form leaves the passed list untouched and throws
        // nothing, so only this marker string remains, shown as a question mark.
        ArrayList<Object> kept = new ArrayList<>(Collections.singletonList("kept"));
        new NewsDatabaseUtil(ctx).ParseJsonNewsListExtended("[]", kept, true);
        new FlashNewsDatabaseUtil(ctx).ParseJsonFlashNewsListExtended("{}", kept, true);
        new VideoDatabaseUtil(ctx).ParseJsonVideoListExtended("x", kept, true);
        new OffersDatabaseUtil(ctx).ParseJsonNewsList("{", kept);
        new CategoryDatabaseUtil(ctx).ParseJsonCategoryList("{", kept, true);
        new BannerAdDatabaseUtil(ctx).ParseJsonBannerAdList("[]", kept);
        new VideoAdDatabaseUtil(ctx).ParseJsonVideoAdList("[]", kept);
        assertEquals("?", shape(kept));
        assertEquals("", shape(new LiveTVDatabaseUtil(ctx).ParseJsonLiveTVList("[]")));
        // An offers entry with none of the keys becomes a null element, shown as a dash.
        assertEquals("-", shape(new OffersDatabaseUtil(ctx).ParseJsonNewsList("[{}]", new ArrayList<>())));
        // The single-item parsers give null for an empty array, broken JSON, an entry without
        // keys, or a category holding only its id.
        assertNull(new NewsDatabaseUtil(ctx).ParseJsonNewsData("[]"));
        assertNull(new FlashNewsDatabaseUtil(ctx).ParseJsonFlashNewsData("{"));
        assertNull(new VideoDatabaseUtil(ctx).ParseJsonVideoData("[{}]"));
        assertNull(new CategoryDatabaseUtil(ctx).ParseJsonCategoryData("[{\"category_id\":1}]"));
    }
}
