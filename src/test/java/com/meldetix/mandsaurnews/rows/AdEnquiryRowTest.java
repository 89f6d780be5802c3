/*
 * Tests the enquiry button on NewsDataAdapter's ad rows. A tap opens an AlertDialog form, and
 * sending a valid form closes it and adds one record naming that ad to the enquiries read through
 * TestSupport.enquiries. Counts are taken before and after each send, so records left from earlier
 * runs do not disturb the result. Other tests check that the row at position 12 has its button
 * gone, that invalid input keeps the form open with errors and sends nothing, and that ad rows
 * with empty photo paths show no image.
 */
package com.meldetix.mandsaurnews.rows;

import static com.meldetix.mandsaurnews.TestSupport.enquiries;
import static com.meldetix.mandsaurnews.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.adapters.NewsDataAdapter;
import com.meldetix.mandsaurnews.datamodel.BannerAdItem;
import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdEnquiryRowTest extends RowFixture {

    /** How many of the stand-in's enquiries name this ad. */
    private static int sent(long id, int adFor) throws Exception {
        // A missing file reads as an empty string, whose split gives one empty line that is
        // skipped, so the count is 0.
        int n = 0;
        for (String line : enquiries().split("\n")) {
            if (!line.isEmpty()) {
                JSONObject e = new JSONObject(line);
                // A record counts only when both its id and its ad_for code match.
                n += e.getLong("id") == id && e.getInt("ad_for") == adFor ? 1 : 0;
            }
        }
        return n;
    }

    /** Taps the row's enquiry button and fills in the form it opens. */
    private AlertDialog openForm(RecyclerView.ViewHolder h, String name, String mobile, String message) {
        h.itemView.findViewById(R.id.btnInquiry).performClick();
        // idle() runs the work the click posted to the main looper, so the dialog exists before
        // getLatestDialog fetches the newest one.
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tilName)).setText(name);
        ((EditText) d.findViewById(R.id.tilMobile)).setText(mobile);
        ((EditText) d.findViewById(R.id.tilMessage)).setText(message);
        return d;
    }

    private void enquire(RecyclerView.ViewHolder h, long id, int adFor) throws Exception {
        int before = sent(id, adFor);
        AlertDialog d = openForm(h, "Asha", "9876543210", "Price please");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the send finish before the dialog and the enquiry count are checked.
        idle();
        assertFalse(d.isShowing());
        assertEquals(before + 1, sent(id, adFor));
    }

    @Test
    public void customerBannerAndVideoAdButtonsSendThatAdsEnquiry() throws Exception {
        NewsDataAdapter a = new NewsDataAdapter(activity, portalItems(), 1);
        // Each kind of ad sends its own id with its own ad_for code, so the three sends are
        // counted apart.
        enquire(row(a, 7), 8, 1);  // customer ad (news 8)
        enquire(row(a, 13), 1, 3); // banner ad 1
        enquire(row(a, 14), 1, 4); // video ad 1
    }

    @Test
    public void adWithoutTheEnquiryFormHidesItsButton() throws Exception {
        View button = row(new NewsDataAdapter(activity, portalItems(), 1), 12).itemView.findViewById(R.id.btnInquiry);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void invalidFormStaysOpenWithAnErrorOnEachFieldAndSendsNothing() throws Exception {
        int before = sent(8, 1);
        // Each value falls short of the valid ones used in enquire, for instance a 9-digit mobile
        // against 10 digits, so every field is expected to fail.
        AlertDialog d = openForm(row(new NewsDataAdapter(activity, portalItems(), 1), 7), "As", "987654321", "Hey");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(d.isShowing());
        for (int id : new int[] {R.id.tilName, R.id.tilMobile, R.id.tilMessage}) {
            assertNotNull(((EditText) d.findViewById(id)).getError());
        }
        assertEquals(before, sent(8, 1));
    }

    @Test
    public void adRowsWithoutAPhotoLoadNoImage() throws Exception {
        ArrayList<Object> items = portalItems();
        ((CustomerAdItem) items.get(7)).setPhotoPath("");
        ((BannerAdItem) items.get(13)).setBannerPhoto("");
        NewsDataAdapter a = new NewsDataAdapter(activity, items, 1);
        for (int p : new int[] {7, 13}) { // a news row without a photo loads none either
            assertNull("position " + p, ((ImageView) row(a, p).itemView.findViewById(R.id.photo)).getDrawable());
        }
    }
}
