/*
 * Checks how the RecyclerView adapters turn items into rows: the view type and holder class for
 * each kind of item, the row layout each layoutType picks, AdMob slots inserted between items, and
 * the spinner adapter's text. The tests reuse one portal list whose kinds sit at fixed positions:
 * a NewsItem at 0, ads at 7, 13, 14 and 15, and a null entry at 16. with() swaps in another first
 * item so the same positions serve each adapter. Rows come from the inherited row and adRow
 * helpers, and sizes are compared in dp.
 */
package com.meldetix.mandsaurnews.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.adapters.CategoryDataAdapter;
import com.meldetix.mandsaurnews.adapters.CustomSpinnerAdapter;
import com.meldetix.mandsaurnews.adapters.FlashNewsDataAdapter;
import com.meldetix.mandsaurnews.adapters.NewsDataAdMobAdapter;
import com.meldetix.mandsaurnews.adapters.NewsDataAdapter;
import com.meldetix.mandsaurnews.adapters.VideoDataAdapter;
import com.meldetix.mandsaurnews.datamodel.CategoryItem;
import com.meldetix.mandsaurnews.datamodel.NewsItem;
import com.meldetix.mandsaurnews.datamodel.TextValueItem;
import com.meldetix.mandsaurnews.datamodel.VideoItem;
import com.meldetix.mandsaurnews.viewHolders.AdMobViewHolder;
import com.meldetix.mandsaurnews.viewHolders.BannerAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.CategoryDataViewHolder;
import com.meldetix.mandsaurnews.viewHolders.CustomerAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.FlashNewsDataViewHolder;
import com.meldetix.mandsaurnews.viewHolders.NewsDataViewHolder;
import com.meldetix.mandsaurnews.viewHolders.VideoAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.VideoDataViewHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest extends RowFixture {

    /**
     * Reads the text of the TextView with that id in the row; it throws if the id is missing or
     * names another kind of view.
     */
    static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Copies the list and replaces position 0 only, so every other position keeps its portal item
     * and the caller's list is left as it is.
     */
    private ArrayList<Object> with(ArrayList<Object> items, Object first) {
        ArrayList<Object> l = new ArrayList<>(items);
        l.set(0, first);
        return l;
    }

    @Test
    public void newsFlashAndVideoAdaptersGiveEachItemClassItsRow() throws Exception {
        ArrayList<Object> items = portalItems();
        VideoItem video = new VideoItem();
        video.setHeadline("Video head");
        video.setYouTubeVideoId("vid0009");
        // The flash and video adapters get the portal list with only their own item class at
        // position 0.
        RecyclerView.Adapter[] adapters = {new NewsDataAdapter(activity, items, 1),
                new FlashNewsDataAdapter(activity, with(items, flash("Flash head", 5)), 1),
                new VideoDataAdapter(activity, with(items, video), 1)};
        Class[] contentHolders = {NewsDataViewHolder.class, FlashNewsDataViewHolder.class, VideoDataViewHolder.class};
        String[] headlines = {((NewsItem) items.get(0)).getHeadline(), "Flash head", "Video head"};
        // Positions and view types pair by index: 0 is content type 1, 7 customer ad 3, 13 banner
        // 6, 14 video ad 5 and 15 AdMob 4, the same codes in all three adapters.
        int[] positions = {0, 7, 13, 14, 15};
        int[] types = {1, 3, 6, 5, 4};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView.Adapter a = adapters[i];
            Class[] holders = {contentHolders[i], CustomerAdViewHolder.class, BannerAdViewHolder.class,
                    VideoAdViewHolder.class, AdMobViewHolder.class};
            for (int p = 0; p < positions.length; p++) {
                assertEquals(types[p], a.getItemViewType(positions[p]));
                RecyclerView.ViewHolder h = row(a, positions[p]);
                // The holder class shows which view-type branch built the row.
                assertEquals(holders[p], h.getClass());
                View button = h.itemView.findViewById(R.id.btnInquiry);
                if (button != null) { // bound with its ad, which asks for the enquiry form
                    assertTrue(button.getVisibility() == View.VISIBLE && button.hasOnClickListeners());
                }
            }
            assertEquals(headlines[i], text(row(a, 0), R.id.tvHeadLine));
            RecyclerView.ViewHolder ad = adRow(a, 15);
            assertTrue(ad.itemView instanceof AdView);
            assertEquals(dp(250), ad.itemView.getMinimumHeight()); // bound: loaded as a medium rectangle
            // Recycled, the row is bound again in the same AdView.
            AdMobViewHolder.bind((AdView) ad.itemView, activity, (AdMobViewHolder) ad, items, 15, 1);
            assertEquals(-1, a.getItemViewType(16));
            assertEquals(View.class, row(a, 16).itemView.getClass()); // a null entry takes an empty row
        }
        // A null list gives an item count of 0 rather than a failure.
        assertEquals(0, new NewsDataAdapter(activity, null, 1).getItemCount());
        assertEquals(0, new FlashNewsDataAdapter(activity, null, 1).getItemCount());
    }

    @Test
    public void categoryAndPlainNewsAdMobAdaptersKnowOnlyCustomerAndAdMobAds() throws Exception {
        ArrayList<Object> items = portalItems();
        // The category at position 0 carries the whole portal list as its section items, which the
        // nested list below must show row for row.
        ArrayList<Object> categories = with(items, new CategoryItem(1L, "Local", items, new ArrayList<>()));
        RecyclerView.Adapter[] adapters = {new CategoryDataAdapter(activity, categories, 1),
                new NewsDataAdMobAdapter(activity, items, 1)};
        Class[] contentHolders = {CategoryDataViewHolder.class, NewsDataViewHolder.class};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView.Adapter a = adapters[i];
            // Without AdMob slots these adapters add no rows, so the count equals the list size.
            assertEquals(items.size(), a.getItemCount());
            assertEquals(contentHolders[i], row(a, 0).getClass());
            RecyclerView.ViewHolder customer = row(a, 7), adMob = adRow(a, 15);
            assertEquals(3, a.getItemViewType(7));
            assertEquals(CustomerAdViewHolder.class, customer.getClass());
            assertTrue(customer.itemView.findViewById(R.id.btnInquiry).hasOnClickListeners());
            assertEquals(4, a.getItemViewType(15));
            assertEquals(AdMobViewHolder.class, adMob.getClass());
            assertEquals(dp(250), adMob.itemView.getMinimumHeight());
            assertEquals(-1, a.getItemViewType(16));
            assertEquals(View.class, row(a, 16).itemView.getClass());
            // A banner ad is no class of theirs: it takes the content row, whose bind fails quietly.
            assertEquals(1, a.getItemViewType(13));
            assertEquals(contentHolders[i], row(a, 13).getClass());
        }
        // The category row's title and nested list come from the CategoryItem put at position 0.
        RecyclerView.ViewHolder category = row(adapters[0], 0);
        assertEquals("Local", text(category, R.id.tvCategory));
        RecyclerView news = category.itemView.findViewById(R.id.my_sub_recycler_view);
        assertEquals(items.size(), news.getAdapter().getItemCount());
        assertEquals(((NewsItem) items.get(0)).getHeadline(), text(row(adapters[1], 0), R.id.tvHeadLine));
    }

    @Test
    public void layoutTypePicksTheContentRowLayout() throws Exception {
        ArrayList<Object> items = portalItems();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        // Widths are indexed by max(0, t - 2): t = 1 takes index 0 (match parent), t = 3 takes 260
        // dp, t = 4 takes 180 dp and t = 5 takes match parent again; t = 2 is skipped.
        int[] newsWidths = {match, dp(260), dp(180), match};
        for (int t = 1; t <= 5; t++) {
            if (t == 2) continue;
            RecyclerView.ViewHolder h = row(new NewsDataAdapter(activity, items, t), 0);
            assertEquals(newsWidths[Math.max(0, t - 2)], h.itemView.getLayoutParams().width);
            // Only layout type 5 has no photo view.
            assertEquals(t != 5, h.itemView.findViewById(R.id.photo) != null);
            assertEquals(((NewsItem) items.get(0)).getHeadline(), text(h, R.id.tvHeadLine));
        }
        ArrayList<Object> flashes = with(items, flash("Flash head", 5));
        // For flash rows t = 1 gives match parent, t = 3 gives 280 dp and t = 4 gives 200 dp.
        int[] flashWidths = {match, dp(280), dp(200)};
        for (int t = 1; t <= 4; t++) {
            if (t == 2) continue;
            RecyclerView.ViewHolder h = row(new FlashNewsDataAdapter(activity, flashes, t), 0);
            assertEquals(flashWidths[Math.max(0, t - 2)], h.itemView.getLayoutParams().width);
            assertEquals(t == 4 ? "" : "Body", text(h, R.id.tvFlashNews)); // the small card shows no body
        }
        ArrayList<Object> categories = with(items, new CategoryItem(1L, "Local", items, new ArrayList<>()));
        // Layout type 1 leaves the category row without a background, while type 3 gives it a
        // solid color.
        assertNull(row(new CategoryDataAdapter(activity, categories, 1), 0).itemView.getBackground());
        ColorDrawable horizontal = (ColorDrawable) row(new CategoryDataAdapter(activity, categories, 3), 0).itemView.getBackground();
        assertEquals(0xFFFFF8E1, horizontal.getColor());
        // The AdMob adapter's content row is always the plain news row.
        assertEquals(match, row(new NewsDataAdMobAdapter(activity, items, false, 3), 0).itemView.getLayoutParams().width);
    }

    @Test
    public void adMobModeShowsEveryItemBetweenTheAdSlotsAtEverySixthPosition() throws Exception {
        ArrayList<Object> items = new ArrayList<>(portalItems().subList(0, 10));
        // The four-argument constructor with true turns on AdMob slots; its codes are 2 for a
        // slot, 1 for news and 3 for the customer ad.
        NewsDataAdMobAdapter a = new NewsDataAdMobAdapter(activity, items, true, 1);
        // Ten items plus slots at positions 0 and 6 make 12 rows.
        assertEquals(12, a.getItemCount());
        // Bound in order, as the list scrolls; the customer ad (item 7) takes position 9.
        int[] types = {2, 1, 1, 1, 1, 1, 2, 1, 1, 3, 1, 1};
        Class[] holders = {NewsDataViewHolder.class, AdMobViewHolder.class, CustomerAdViewHolder.class};
        for (int p = 0; p < types.length; p++) {
            assertEquals("position " + p, types[p], a.getItemViewType(p));
            RecyclerView.ViewHolder h = row(a, p);
            assertEquals(holders[types[p] - 1], h.getClass());
            if (types[p] == 1) {
                // The item index is p - p / 6 - 1, one fewer for each slot at or before p:
                // position 11 shows item 11 - 1 - 1 = 9, the last.
                assertEquals(((NewsItem) items.get(p - p / 6 - 1)).getHeadline(), text(h, R.id.tvHeadLine));
            }
        }
        // Position 7 maps to item 7 - 1 - 1 = 5, so nulling item 5 makes it -1, while position 6
        // stays a slot whatever the items hold.
        items.set(5, null);
        assertEquals(-1, a.getItemViewType(7));
        assertEquals(2, a.getItemViewType(6));
    }

    @Test
    public void spinnerShowsEachItemsText() {
        TextValueItem[] items = {new TextValueItem("Local", "1"), new TextValueItem("Sports", "3")};
        CustomSpinnerAdapter a = new CustomSpinnerAdapter(activity, android.R.layout.simple_spinner_item, items);
        assertEquals(2, a.getCount());
        assertEquals(items[1], a.getItem(1));
        // getItemId answers the position, 1, not the item's value 3.
        assertEquals(1, a.getItemId(1));
        assertEquals("Sports", ((TextView) a.getView(1, null, rv)).getText().toString());
        assertEquals("Local", ((TextView) a.getDropDownView(0, null, rv)).getText().toString());
    }
}
