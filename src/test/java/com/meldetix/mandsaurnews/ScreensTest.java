/*
 * Robolectric tests that drive the home, category and detail screens and check what they show and
 * which screens they start. The helpers read server replies through DatabaseUtil, build detail
 * intents and send taps to list rows. Some tests build a detail screen whose own reads are
 * dropped. They then hand it replies through onTaskCompleted with the request codes 2 for the
 * category's news, 3 for the banner ad and 4 for the video ad. setUp calls runTasksInline before
 * each test, and tests call idle before checking results that come after a task or a load.
 */
package com.meldetix.mandsaurnews;

import static com.meldetix.mandsaurnews.TestSupport.idle;
import static com.meldetix.mandsaurnews.TestSupport.runTasksInline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meldetix.mandsaurnews.utils.database.DatabaseUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        runTasksInline();
    }

    /**
     * Prefixes the path with the server's base address and returns the reply text, which tests
     * either parse themselves or hand straight to a screen.
     */
    static String read(String path) {
        return DatabaseUtil.getJSONStringFromUrl("http://media.newsportal.example/" + path);
    }

    /**
     * The detail page replies with a JSON array, and the like count is the "like" field of its
     * first object, so tests can compare counts before and after a like.
     */
    static long like(long newsId) throws Exception {
        return new JSONArray(read("app/newsdetail.php?news_id=" + newsId)).getJSONObject(0).getLong("like");
    }

    /**
     * The cover photo may be an empty string, which is how a news item with no photo is tested.
     */
    static Intent detail(long newsId, int categoryId, String coverPhoto) {
        return new Intent(Intent.ACTION_VIEW).putExtra("news_id", newsId).putExtra("category_id", categoryId)
                .putExtra("headline", "Headline").putExtra("cover_photo", coverPhoto);
    }

    /** A detail screen whose own reads never run, so each test hands it the replies. */
    static NewsDetailActivity quietDetail(Intent intent) {
        // The executor drops every task, so only replies a test passes in fill the screen. It is
        // set before the activity is built so that reads started during setup are dropped too.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    /**
     * The row must already be laid out, or findViewByPosition returns null.
     */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The tap lands at the row's centre: a row with left 0, width 400, top 200 and height 100
        // is touched at (200, 250).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make up a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void homeListsTheCategoriesAndMoreOpensOnesNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView categories = main.findViewById(R.id.my_recycler_view);
        // There are three categories on the home list, and position 1 is National. Its row holds
        // one nested list with seven news and another with two news that have no photo.
        assertEquals(3, categories.getAdapter().getItemCount());
        View national = categories.getLayoutManager().findViewByPosition(1);
        assertEquals("National", ((TextView) national.findViewById(R.id.tvCategory)).getText().toString());
        RecyclerView withPhotos = national.findViewById(R.id.my_sub_recycler_view);
        RecyclerView noImage = national.findViewById(R.id.my_sub_vertical_recycler_view);
        assertEquals(7, withPhotos.getAdapter().getItemCount());
        assertEquals(2, noImage.getAdapter().getItemCount());

        national.findViewById(R.id.btnMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), more.getComponent().getClassName());
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, more).setup().get();
        idle();
        assertEquals("National", news.getTitle().toString());
        RecyclerView list = news.findViewById(R.id.my_recycler_view);
        // A banner or video ad first, then the category's nine rows with an AdMob slot after six.
        assertEquals(11, list.getAdapter().getItemCount());
        // One ad row at index 0, then six news at 1 to 6, puts the AdMob slot at index 7, with
        // view type 4; nine news plus two ad rows give the 11 items.
        assertEquals(4, list.getAdapter().getItemViewType(7));
        TextView headline = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvHeadLine);
        assertEquals("Parliament opens monsoon session", headline.getText().toString());

        // Tapping position 1, the first news row, must start the detail screen with that news' id
        // 3, category 2 and cover photo in its extras.
        tap(list, 1);
        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3L, detail.getLongExtra("news_id", 0));
        assertEquals(2, detail.getIntExtra("category_id", 0));
        assertEquals("n3.jpg", detail.getStringExtra("cover_photo"));

        // Recycled for Local, the row's lists open one of Local's news per tap.
        categories.getAdapter().bindViewHolder(categories.getChildViewHolder(national), 0);
        idle();
        tap(withPhotos, 0);
        tap(noImage, 0);
        // Both taps carry category 1, so the nested lists act for the category the row was last
        // bound to, not the one it first showed.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("category_id", 0));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("category_id", 0));
        // A null third start shows that each tap opened exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailFillsFromTheServerAndCountsALike() throws Exception {
        // The count is read before the screen opens, so the assertions hold whatever count the
        // server has stored.
        long likes = like(4);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, detail(4, 2, "n4.jpg")).setup().get();
        idle();
        assertEquals("Rail fares unchanged in new budget", activity._tvHeadline.getText().toString());
        assertEquals("R. Verma", activity._tvReporter.getText().toString());
        assertEquals("2024-05-18 09:16:00", activity._tvReportingDate.getText().toString());
        assertTrue(activity._tvNews.getText().toString().startsWith("Rail fares"));
        assertEquals(View.VISIBLE, activity._imgCoverPhoto.getVisibility());
        assertEquals(String.valueOf(likes), activity._btnLike.getText().toString());
        assertEquals(View.VISIBLE, activity._rlBottomAd.getVisibility());
        // The category's other news: 3, 5, 6, 7, 9, 10 and 11.
        assertEquals(7, activity._myRecyclerView.getAdapter().getItemCount());

        // One like must raise both the shown count and the server's stored count by exactly one.
        activity._btnLike.performClick();
        assertEquals(String.valueOf(likes + 1), activity._btnLike.getText().toString());
        assertEquals(likes + 1, like(4));
    }

    @Test
    public void bannerAndVideoAdsWireTheirListeners() {
        NewsDetailActivity activity = quietDetail(detail(1, 1, "n1.jpg"));
        // The banner reply under code 3 must show the bottom ad area and the banner, and wire the
        // screen's banner enquiry listener.
        activity.onTaskCompleted(read("app/bannerad.php?"), 3);
        assertEquals(View.VISIBLE, activity._rlBottomAd.getVisibility());
        assertEquals(View.VISIBLE, activity._imgBannerPhoto.getVisibility());
        assertTrue(shadowOf(activity._btnBannerInquiry).getOnClickListener() instanceof NewsDetailActivity.BannerAdEnquiryClickListener);

        activity.onTaskCompleted(read("app/videoad.php?"), 4);
        // Right after the video reply the thumbnail is still hidden, and it shows only after idle,
        // so the thumbnail appears after the load finishes rather than when the reply arrives.
        assertEquals(View.GONE, activity._youtube_thumbnail.getVisibility());
        idle();
        assertEquals(View.VISIBLE, activity._youtube_thumbnail.getVisibility());
        assertEquals(View.VISIBLE, activity._relativeLayout_over_youtube_thumbnail.getVisibility());
        activity._btnYoutube_player.performClick();
        // The play button starts an intent whose data ends with the ad's video id.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("vid0001"));
        activity._btnVideoAdInquiry.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A screen closed before its thumbnail loads has released the loader, which tells no one.
        ActivityController<NewsDetailActivity> closed = Robolectric.buildActivity(NewsDetailActivity.class, detail(1, 1, "n1.jpg")).setup();
        // The video reply is handed over and the screen destroyed before idle lets the load
        // finish; the test passes if idle throws nothing.
        closed.get().onTaskCompleted(read("app/videoad.php?"), 4);
        closed.destroy();
        idle();
    }

    @Test
    public void noPhotoNoRelatedNewsAndNoAdLeaveTheirViewsHidden() {
        // An empty cover photo hides the photo at once, before any reply arrives.
        NewsDetailActivity activity = quietDetail(detail(12, 3, ""));
        assertEquals(View.GONE, activity._imgCoverPhoto.getVisibility());
        // Category 3 holds news 12 and a customer ad only.
        activity.onTaskCompleted(read("app/newslist.php?category_id=3&"), 2);
        // When the category has no other news, the related list hides and the empty view shows in
        // its place.
        assertEquals(View.VISIBLE, activity._emptyView.getVisibility());
        assertEquals(View.GONE, activity._myRecyclerView.getVisibility());
        // Empty arrays for both ad codes leave the bottom ad area hidden.
        activity.onTaskCompleted("[]", 3);
        activity.onTaskCompleted("[]", 4);
        assertEquals(View.GONE, activity._rlBottomAd.getVisibility());
    }
}
