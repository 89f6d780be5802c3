/*
 * Checks the app's Context-backed stores. Values set through Session, SubCategory and
 * SessionCategories are read back through a new instance on the same Context, and the destroy or
 * remove calls clear them. Reading through a fresh instance shows that the setters persisted the
 * values rather than only keeping them in the object.
 */
package com.meldetix.mandsaurnews.datamodel;


import static org.junit.Assert.*;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Collects all nine getters in a fixed order, so one list compare checks every value.
     */
    private static List<Object> values(Session s) {
        return Arrays.asList(s.getUserId(), s.getMemberId(), s.getUserName(), s.getLoginId(), s.getEmail(),
                s.getMobile(), s.getUserType(), s.getMembershipType(), s.getMembershipStatus());
    }

    @Test
    public void sessionKeepsEveryValueUntilDestroyed() {
        Session s = new Session(ctx);
        s.setUserId(1L); s.setMemberId(2L); s.setUserName("n"); s.setLoginId("l"); s.setEmail("e");
        s.setMobile("m"); s.setUserType(3); s.setMembershipType(4); s.setMembershipStatus(5);
        assertEquals(Arrays.asList(1L, 2L, "n", "l", "e", "m", 3, 4, 5), values(new Session(ctx)));
        s.destroySession(ctx);
        // Once destroyed, numbers read back as 0 and strings as empty.
        assertEquals(Arrays.asList(0L, 0L, "", "", "", "", 0, 0, 0), values(new Session(ctx)));
    }

    @Test
    public void subCategoryKeepsItsValuesUntilDestroyed() {
        SubCategory s = new SubCategory(ctx);
        s.setSubCategoryId(7L); s.setCategoryId(8L); s.setSubCategory("sc");
        // t is made before destroySubCategory and read again after it, so its getters must not
        // answer from values taken at construction.
        SubCategory t = new SubCategory(ctx);
        assertEquals(Arrays.asList(7L, 8L, "sc"), Arrays.asList(t.getSubCategoryId(), t.getCategoryId(), t.getSubCategory()));
        s.destroySubCategory(ctx);
        assertEquals(Arrays.asList(0L, 0L, ""), Arrays.asList(t.getSubCategoryId(), t.getCategoryId(), t.getSubCategory()));
    }

    @Test
    public void categoriesRoundTripThroughGson() {
        SessionCategories s = new SessionCategories(ctx);
        // A store with nothing saved answers null rather than an empty list.
        assertNull(s.getCategories());
        s.addCategory(new CategoryItem(1L, "a", null, null));
        assertEquals("[1 a]", names(new SessionCategories(ctx).getCategories()));
        // saveCategories replaces the whole list, dropping 1 a, and the following add appends
        // after 3 c.
        s.saveCategories(Arrays.asList(new CategoryItem(2L, "b", null, null), new CategoryItem(3L, "c", null, null)));
        s.addCategory(new CategoryItem(4L, "d", null, null));
        assertEquals("[2 b, 3 c, 4 d]", names(new SessionCategories(ctx).getCategories()));
        // Removal matches on the category id: 3 c goes although the passed item's name is x.
        s.removeCategory(new CategoryItem(3L, "x", null, null));
        assertEquals("[2 b, 4 d]", names(s.getCategories()));
        s.removeCategory(s.getCategories().get(1));
        assertEquals("[2 b]", names(s.getCategories()));
        // After removeAll the list is empty rather than null, since names would throw on a null
        // list.
        s.removeAllCategories();
        assertEquals("[]", names(s.getCategories()));
    }

    private static String names(List<CategoryItem> l) {
        StringBuilder b = new StringBuilder();
        for (CategoryItem c : l) b.append(b.length() == 0 ? "" : ", ").append(c.getCategoryId()).append(' ').append(c.getCategory());
        return "[" + b + "]";
    }
}
