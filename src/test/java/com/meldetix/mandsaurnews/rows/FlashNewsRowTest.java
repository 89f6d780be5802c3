/*
 * Binds a single FlashNewsItem through FlashNewsDataAdapter and checks its row. It tests how
 * share, like and dislike counts are abbreviated, and that tapping like, dislike and share raises
 * each shown count by one and counts once on the server. It also checks that sharing starts a
 * chooser around an ACTION_SEND text. bound() makes a new adapter and holder for each item.
 */
package com.meldetix.mandsaurnews.rows;

import static com.meldetix.mandsaurnews.TestSupport.count;
import static com.meldetix.mandsaurnews.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldetix.mandsaurnews.adapters.FlashNewsDataAdapter;
import com.meldetix.mandsaurnews.datamodel.FlashNewsItem;
import com.meldetix.mandsaurnews.viewHolders.FlashNewsDataViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashNewsRowTest extends RowFixture {

    private FlashNewsDataViewHolder bound(FlashNewsItem f) {
        return (FlashNewsDataViewHolder) row(new FlashNewsDataAdapter(activity, new ArrayList<>(Collections.singletonList(f)), 1), 0);
    }

    @Test
    public void countsTurnToKAndMAtTheirThresholds() {
        long[] counts = {999, 1000, 1234, 1000000};
        String[] shown = {"999", "1.0K", "1.23K", "1.0M"};
        for (int i = 0; i < 4; i++) { // each of share, like and dislike gets every count once
            FlashNewsItem f = flash("Head", 0);
            f.setShare(counts[i]);
            // The counts rotate, so with i = 1 share gets 1000, like 1234 and dislike 1000000,
            // expected as 1.0K, 1.23K and 1.0M.
            f.setLike(counts[(i + 1) % 4]);
            f.setDislike(counts[(i + 2) % 4]);
            FlashNewsDataViewHolder h = bound(f);
            assertEquals(shown[i], h.tvShare.getText().toString());
            assertEquals(shown[(i + 1) % 4], h.tvLike.getText().toString());
            assertEquals(shown[(i + 2) % 4], h.tvDislike.getText().toString());
        }
    }

    @Test
    public void likeDislikeAndShareTapsCountOnceOnTheServerAndShowCountPlusOne() throws Exception {
        // A new id each run starts the server counters at zero: each tap counts to 1, and count()
        // adds one more and answers 2.
        long id = System.nanoTime();
        FlashNewsItem f = flash("Head", 1500);
        f.setFlashNewsId(id);
        FlashNewsDataViewHolder h = bound(f);
        h.ivLike.performClick();
        h.ivDislike.performClick();
        h.ivShare.performClick();
        idle();
        // The row shows 1501, the bound 1500 plus one, as plain digits.
        assertEquals("1501", h.tvLike.getText().toString());
        assertEquals("1501", h.tvDislike.getText().toString());
        assertEquals("1501", h.tvShare.getText().toString());
        assertEquals(2, count("flash_news_like", id));
        assertEquals(2, count("flash_news_dislike", id));
        assertEquals(2, count("flash_news_share", id));
    }

    @Test
    public void shareOffersAChooserForHeadlineBodyAndFooter() {
        bound(flash("Head", 1)).ivShare.performClick();
        // The share tap starts the chooser on the activity, where its shadow records the intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with the headline and the body, each followed by a blank line.
        assertTrue(text, text.startsWith("Head\n\nBody\n\n"));
        assertTrue(text, text.contains("http://www.newsportal.example") && text.endsWith("id=com.example.newsportal डाऊनलोड करें |"));
    }
}
