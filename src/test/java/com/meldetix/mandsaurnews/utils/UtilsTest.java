/*
 * Robolectric checks of the static helpers in Utils and SystemUtils: the titled alert dialog with
 * a tick or cross icon, bitmap download, the random colour string, the blank-text tests, and the
 * image factor and orientation taken from the screen configuration.
 */
package com.meldetix.mandsaurnews.utils;

import static com.meldetix.mandsaurnews.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.meldetix.mandsaurnews.R;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
/** Real graphics: a reply that is not an image decodes to null, and icons compare by pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    /**
     * Fails with ClassCastException unless the drawable is a BitmapDrawable.
     */
    private static Bitmap bitmap(Object drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void alertDialogShowsATickOrACross() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (boolean ok : new boolean[] {true, false}) {
            Utils.showAlertDialog(activity, "T" + ok, "M", ok);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(Arrays.asList("T" + ok, "M"), Arrays.asList(shadowOf(d).getTitle().toString(), shadowOf(d).getMessage().toString()));
            ImageView icon = d.findViewById(android.R.id.icon);
            // Separate drawable loads give separate objects, so the icons are compared pixel by
            // pixel with sameAs.
            assertTrue(bitmap(activity.getDrawable(ok ? R.drawable.tick : R.drawable.cross)).sameAs(bitmap(icon.getDrawable())));
            // The positive button closes the dialog once the main looper has run.
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void bitmapFromUrlIsNullUnlessAnImageArrives() {
        Bitmap b = Utils.getBitmapFromURL("http://media.newsportal.example/img/x.png");
        // An image path on the media host decodes to the 64 by 40 picture served there.
        assertEquals(Arrays.asList(64, 40), Arrays.asList(b.getWidth(), b.getHeight()));
        // A connection that cannot be made, a JSON reply and a malformed URL all give null rather
        // than an exception.
        assertNull(Utils.getBitmapFromURL("http://127.0.0.1:1/x.png"));
        assertNull(Utils.getBitmapFromURL("http://api.newsportal.example/app/categorylist.php"));
        assertNull(Utils.getBitmapFromURL("not a url"));
    }

    @Test
    public void generateColorWritesTheLowestNibbleFirst() {
        int[] bound = new int[1];
        Random r = new Random() {
            @Override
            public int nextInt(int b) {
                // Records the bound and returns a fixed value, so the output is known in advance.
                bound[0] = b;
                return 0x12ab34;
            }
        };
        // 0x12ab34 has the hex digits 1 2 a b 3 4; written lowest first, they give 43ba21.
        assertEquals("#43ba21", Utils.generateColor(r));
        // The bound 0x1000000 is 16 to the sixth power, so the value fits in six hex digits.
        assertEquals(0x1000000, bound[0]);
    }

    @Test
    public void blanksAndTheTextNullCountAsEmpty() {
        // The text null counts as empty even with spaces around it, as do null, the empty string
        // and whitespace-only strings.
        for (String s : new String[] {null, "null", " null ", "", "  "}) {
            assertTrue(s, Utils.isNullOrBlank(s));
            assertTrue(s, Utils.isNullOrBlankWithEmptyChar(s, "-"));
        }
        // The variant also treats the given empty character, after trimming, as blank; the plain
        // check does not.
        assertTrue(Utils.isNullOrBlankWithEmptyChar(" - ", "-"));
        assertFalse(Utils.isNullOrBlank("-"));
        assertFalse(Utils.isNullOrBlankWithEmptyChar("a", "-"));
    }

    @Test
    public void imageFactorAndOrientationFollowTheScreen() {
        // Landscape at xhdpi density gives the factor 2/3. getScreenOrientation takes no argument,
        // so it reads the current configuration, which setQualifiers switches between the checks.
        RuntimeEnvironment.setQualifiers("land-xhdpi");
        assertEquals(2f / 3, Utils.getImageFactor(RuntimeEnvironment.getApplication().getResources()), 1e-6);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, SystemUtils.getScreenOrientation());
        RuntimeEnvironment.setQualifiers("port");
        assertEquals(Configuration.ORIENTATION_PORTRAIT, SystemUtils.getScreenOrientation());
    }
}
