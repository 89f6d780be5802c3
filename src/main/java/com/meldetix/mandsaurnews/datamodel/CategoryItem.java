/*
 * Groups a category's id and name with two separate lists of mixed entries. Equality and hashing
 * use only categoryId, so instances act as keys by id in sets and maps. Like the ad items, it can
 * be flattened to a Parcel and rebuilt in the same field order.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CategoryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private String category;


    /**
     * Typed as Object lists so they can mix entry kinds; each element must be a type
     * Parcel.writeValue supports, or writeToParcel throws.
     */
    private ArrayList<Object> allItemsInSection;
    private ArrayList<Object> allItemsInSectionNoImage;

    public CategoryItem() {
    }

    public CategoryItem(Long categoryId, String category, ArrayList<Object> allItemsInSection, ArrayList<Object> allItemsInSectionNoImage) {
        this.categoryId = categoryId;
        this.category = category;
        this.allItemsInSection = allItemsInSection;
        this.allItemsInSectionNoImage = allItemsInSectionNoImage;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<Object> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<Object> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public ArrayList<Object> getAllItemsInSectionNoImage() {
        return allItemsInSectionNoImage;
    }

    public void setAllItemsInSectionNoImage(ArrayList<Object> allItemsInSectionNoImage) {
        this.allItemsInSectionNoImage = allItemsInSectionNoImage;
    }

    /**
     * Restores the id, the name and both lists, in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    public CategoryItem(Parcel in){
        this.categoryId = in.readLong();
        this.category = in.readString();
        this.allItemsInSection = in.readArrayList(CategoryItem.class.getClassLoader());
        this.allItemsInSectionNoImage = in.readArrayList(CategoryItem.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only: two items with id 5 are equal even with different names or lists, and
        // two items with null ids are equal; hashCode follows the same rule, so the equals and
        // hashCode contract holds.
        return o instanceof CategoryItem && Objects.equals(categoryId, ((CategoryItem) o).categoryId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(categoryId);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * categoryId and both lists must be non-null, since the unboxing writeLong and toArray would
     * throw NullPointerException; writeArray stores a length followed by each element, which
     * readArrayList reads back into a new ArrayList.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write the parcel data in the order we need to pull out from
        dest.writeLong(categoryId);
        dest.writeString(category);
        dest.writeArray(allItemsInSection.toArray());
        dest.writeArray(allItemsInSectionNoImage.toArray());
    }
    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {

        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }

    };

}
