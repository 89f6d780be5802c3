/*
 * Starts MainActivity under Robolectric with native graphics and waits until the category list has
 * rows, then waits three seconds more. It prints the title of each category row on screen and
 * saves the window as a PNG. Both waits go through waitFor, which idles the main looper on each
 * poll, so work the activity posts keeps running during the wait.
 */
package com.meldetix.mandsaurnews;

import static com.meldetix.mandsaurnews.TestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -B test -Dtest=StartMain): runs MainActivity against the news portal stand-in,
 * prints the category titles it shows and writes target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // Fails the test if the adapter still has no rows when waitFor's 20 second limit runs out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        View decor = activity.getWindow().getDecorView();
        // Time for the photos to arrive from the stand-in.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        // Measuring and laying out at the decor's own size with EXACTLY places any views that
        // changed during the wait before they are drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // Only the rows the RecyclerView has attached are visited, so titles scrolled off screen
        // are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView category = list.getChildAt(i).findViewById(R.id.tvCategory);
            if (category != null) {
                System.out.println("Category: " + category.getText());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // mkdirs creates target/screens under the working directory when it is missing, so the
        // stream can be opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
