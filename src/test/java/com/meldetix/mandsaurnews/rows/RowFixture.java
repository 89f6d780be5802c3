package com.meldetix.mandsaurnews.rows;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meldetix.mandsaurnews.TestSupport;
import com.meldetix.mandsaurnews.datamodel.FlashNewsItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;
import com.meldetix.mandsaurnews.utils.database.BannerAdDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.JSONParser;
import com.meldetix.mandsaurnews.utils.database.NewsDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.VideoAdDatabaseUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

/** An activity with a RecyclerView to hold rows, and the stand-in's news and ads as the app parses them. */
abstract class RowFixture {

    AppCompatActivity activity;
    RecyclerView rv;

    @Before
    public void setUpRows() {
        TestSupport.runTasksInline();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * The stand-in's 13 news (customer ads at 7, id 8 with the enquiry form, and 12, id 13 without),
     * then its banner ad (13), its video ad (14), an AdMob slot (15) and a null entry (16).
     */
    ArrayList<Object> portalItems() throws Exception {
        JSONObject o = new JSONParser().makeHttpPostRequest("http://api.newsportal.example/app/newslist.php",
                new JSONObject().put("limit", 20));
        ArrayList<Object> l = new NewsDatabaseUtil(activity).ParseJsonNewsList(o.getJSONArray("news").toString(), new ArrayList<>(), false);
        l.add(new BannerAdDatabaseUtil(activity).setBannerAdItemData(o.getJSONArray("bannerad").getJSONObject(0)));
        l.add(new VideoAdDatabaseUtil(activity).setVideoAdItemData(o.getJSONArray("videoad").getJSONObject(0)));
        l.add(new GoogleAdMobItem(1));
        l.add(null);
        return l;
    }

    /** Creates and binds the row at position the way RecyclerView does. */
    @SuppressWarnings("unchecked")
    RecyclerView.ViewHolder row(RecyclerView.Adapter a, int position) {
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }

    /** Binds an AdMob row once another AdMob row has been created, as in a list that holds several. */
    RecyclerView.ViewHolder adRow(RecyclerView.Adapter a, int position) {
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }

    static FlashNewsItem flash(String headline, long count) {
        FlashNewsItem f = new FlashNewsItem();
        f.setFlashNewsId(1L);
        f.setHeadline(headline);
        f.setCategory("Local");
        f.setFlashNews("<b>Body</b>");
        f.setCoverPhoto("");
        f.setShare(count);
        f.setLike(count);
        f.setDislike(count);
        return f;
    }

    int dp(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
