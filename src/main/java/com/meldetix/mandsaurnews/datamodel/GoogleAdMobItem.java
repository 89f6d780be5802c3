/*
 * Holds one int flag, isAd, and copies it to and from an Android Parcel: writeToParcel writes that
 * single int, and CREATOR rebuilds instances through the Parcel constructor, which reads it back.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GoogleAdMobItem implements Serializable {

    private static final long serialVersionUID = 1L;
    private int isAd;

    public GoogleAdMobItem() {
    }

    public GoogleAdMobItem(int isAd) {
        this.isAd = isAd;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }


    // Parcelable information

    public GoogleAdMobItem(Parcel in) {
        // Reads the one int that writeToParcel writes, so the two must change together if a field
        // is ever added.
        this.isAd = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.isAd);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoogleAdMobItem> CREATOR = new Parcelable.Creator<GoogleAdMobItem>() {
        @Override
        public GoogleAdMobItem createFromParcel(Parcel source) {
            return new GoogleAdMobItem(source);
        }

        @Override
        public GoogleAdMobItem[] newArray(int size) {
            return new GoogleAdMobItem[size];
        }
    };

}
