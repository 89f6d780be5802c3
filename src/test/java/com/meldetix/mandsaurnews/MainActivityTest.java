package com.meldetix.mandsaurnews;

import static com.meldetix.mandsaurnews.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeListsTheServersCategoriesWithTheirNews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        TextView category = list.getChildAt(1).findViewById(R.id.tvCategory);
        assertEquals("National", category.getText().toString());
        RecyclerView news = list.getChildAt(1).findViewById(R.id.my_sub_recycler_view);
        assertEquals(7, news.getAdapter().getItemCount());
    }
}
