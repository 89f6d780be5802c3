/*
 * Round-trips each Parcelable data-model class through a Parcel. back() writes the item, rewinds,
 * rebuilds it through CREATOR and checks that no bytes are left over. It then compares the
 * non-static fields of original and copy by reflection. Fields whose names start with allItems are
 * left out of that compare; for CategoryItem the nested items are checked instead by reading their
 * values after the trip.
 */
package com.meldetix.mandsaurnews.datamodel;


import static org.junit.Assert.*;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /** Writes, reads back through CREATOR, and compares every instance field. */
    private static <T> T back(T item, Consumer<Parcel> write, Parcelable.Creator<T> creator, boolean whole) throws Exception {
        Parcel p = Parcel.obtain();
        write.accept(p);
        // Rewinding is needed because writing leaves the position at the end, where
        // createFromParcel would find nothing to read.
        p.setDataPosition(0);
        T copy = creator.createFromParcel(p);
        // An empty remainder shows the reader consumed exactly what writeToParcel wrote; a field
        // written but never read would leave bytes behind.
        if (whole) assertEquals("bytes left", 0, p.dataAvail());
        // getDeclaredFields covers only the item's own class, so inherited fields are not
        // compared.
        for (Field f : item.getClass().getDeclaredFields())
            if (!Modifier.isStatic(f.getModifiers()) && !f.getName().startsWith("allItems")) {
                f.setAccessible(true);
                assertEquals(f.getName(), f.get(item), f.get(copy));
            }
        return copy;
    }

    @Test
    public void itemsComeBackFromAParcel() throws Exception {
        // Each argument gets a distinct value, so two fields swapped between write and read fail
        // the compare.
        BannerAdItem b = new BannerAdItem(1L, "a", "b", "c", "d", "e", "f", "g", "h", "i", 2, 3, "j", 4, 5L, 6, 7L, 8L, 9L);
        back(b, p -> b.writeToParcel(p, 0), BannerAdItem.CREATOR, true);
        CustomerAdItem c = new CustomerAdItem(1L, "a", 2, 3, "b", 4, 5);
        back(c, p -> c.writeToParcel(p, 0), CustomerAdItem.CREATOR, true);
        VideoAdItem v = new VideoAdItem(1L, "a", "b", "c", "d", "e", "f", "g", "h", "i", 2, 3, "j", 4, 5, 6L, 7, 8L, 9L, 10L);
        back(v, p -> v.writeToParcel(p, 0), VideoAdItem.CREATOR, true);
        GoogleAdMobItem g = new GoogleAdMobItem(1);
        back(g, p -> g.writeToParcel(p, 0), GoogleAdMobItem.CREATOR, true);
        LiveTVItem l = new LiveTVItem(1L, "a", "b", "c", "d", "e", 2L, 3, 4, 5, 6, 7, 8L, 9L, 10L, 11L, 12L);
        back(l, p -> l.writeToParcel(p, 0), LiveTVItem.CREATOR, true);
        NewsItem n = new NewsItem();
        n.setHeadline("h");
        // The section list mixes a NewsItem with a GoogleAdMobItem, and the casts below fail
        // unless each element comes back as its own class.
        CategoryItem k = new CategoryItem(1L, "a", new ArrayList<>(Arrays.asList(n, new GoogleAdMobItem(1))), new ArrayList<>(Arrays.asList(n)));
        CategoryItem kc = back(k, p -> k.writeToParcel(p, 0), CategoryItem.CREATOR, true);
        assertEquals("h", ((NewsItem) kc.getAllItemsInSection().get(0)).getHeadline());
        assertEquals(1, ((GoogleAdMobItem) kc.getAllItemsInSection().get(1)).getIsAd());
        assertEquals("h", ((NewsItem) kc.getAllItemsInSectionNoImage().get(0)).getHeadline());
    }
}
