/*
 * Holds one customer advertisement, its id, image path, display flags and adFor value, as a
 * Java-serializable value object that can also be flattened to a Parcel. The Parcel constructor
 * reads a long, a string, two ints, a string and two ints in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomerAdItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long adId;
    private String photoPath;
    /**
     * This, isHighlight and isInquiryFormRequired are int values copied through as is; no range is
     * enforced anywhere in this class.
     */
    private int isSkyScrapperAd;
    private int isHighlight;
    private String highlightColor;
    private int isInquiryFormRequired;
    private int adFor;


    public CustomerAdItem() {
    }
    /**
     * Assigns all seven values as given with no checks; the parameter order matches the field
     * order and the Parcel order.
     */
    public CustomerAdItem(Long adId, String photoPath, int isSkyScrapperAd, int isHighlight, String highlightColor, int isInquiryFormRequired, int adFor) {
        this.adId = adId;
        this.photoPath = photoPath;
        this.isSkyScrapperAd = isSkyScrapperAd;
        this.isHighlight = isHighlight;
        this.highlightColor = highlightColor;
        this.isInquiryFormRequired = isInquiryFormRequired;
        this.adFor = adFor;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getIsSkyScrapperAd() {
        return isSkyScrapperAd;
    }

    public void setIsSkyScrapperAd(int isSkyScrapperAd) {
        this.isSkyScrapperAd = isSkyScrapperAd;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public int getIsInquiryFormRequired() {
        return isInquiryFormRequired;
    }

    public void setIsInquiryFormRequired(int isInquiryFormRequired) {
        this.isInquiryFormRequired = isInquiryFormRequired;
    }

    public int getAdFor() {
        return adFor;
    }

    public void setAdFor(int adFor) {
        this.adFor = adFor;
    }

    /**
     * adId is filled from a primitive long read, so after a round trip it is never null.
     */
    public CustomerAdItem(Parcel in){
        this.adId = in.readLong();
        this.photoPath = in.readString();
        this.isSkyScrapperAd = in.readInt();
        this.isHighlight = in.readInt();
        this.highlightColor = in.readString();
        this.isInquiryFormRequired = in.readInt();
        this.adFor = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * adId must be non-null because writeLong unboxes it and a null throws NullPointerException;
     * photoPath and highlightColor may be null, since Parcel.writeString accepts null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write the parcel data in the order we need to pull out from
        dest.writeLong(adId);
        dest.writeString(photoPath);
        dest.writeInt(isSkyScrapperAd);
        dest.writeInt(isHighlight);
        dest.writeString(highlightColor);
        dest.writeInt(isInquiryFormRequired);
        dest.writeInt(adFor);
    }
    /**
     * Factory used to rebuild instances: createFromParcel delegates to the Parcel constructor and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CustomerAdItem> CREATOR = new Parcelable.Creator<CustomerAdItem>() {

        @Override
        public CustomerAdItem createFromParcel(Parcel in) {
            return new CustomerAdItem(in);
        }

        @Override
        public CustomerAdItem[] newArray(int size) {
            return new CustomerAdItem[size];
        }

    };
}
