/*
 * Holds one banner advertisement as a plain value object: customer contact details, the banner
 * image reference, booking and run dates kept as strings, display flags, and impression, click and
 * inquiry counters. It is Java-serializable and also carries a Parcel constructor, writeToParcel
 * and a CREATOR so it can be flattened to an Android Parcel and rebuilt field by field. The Parcel
 * constructor must read exactly the sequence writeToParcel writes, so adding, removing or
 * reordering a field means changing both methods together.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BannerAdItem implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long bannerAdId;
    private String customerName;
    private String customerAddress;
    private String customerEmail;
    private String customerMobile;
    private String bannerPhoto;
    private String bookedBy;
    private String bookingDate;
    private String startDate;
    private String endDate;
    private Integer bannerAdPlacementAreaId;
    /**
     * This and isInquiryFormRequired are int values copied through as is; no range is enforced
     * anywhere in this class.
     */
    private int isHighlight;
    private String highlightColor;
    private int isInquiryFormRequired;
    private Long bannerAdAppId;
    private int adFor;
    private Long noOfImpression;
    private Long noOfClick;
    private Long noOfInquiry;


    /**
     * Leaves every reference field null and every int field 0, so writeToParcel would throw on the
     * unboxed Long and Integer fields until they are set.
     */
    public BannerAdItem() {
    }

    /**
     * Assigns all nineteen values directly with no validation; the parameter order matches the
     * field order and the Parcel order.
     */
    public BannerAdItem(Long bannerAdId, String customerName, String customerAddress, String customerEmail, String customerMobile, String bannerPhoto, String bookedBy, String bookingDate, String startDate, String endDate, Integer bannerAdPlacementAreaId, int isHighlight, String highlightColor, int isInquiryFormRequired, Long bannerAdAppId, int adFor, Long noOfImpression, Long noOfClick, Long noOfInquiry) {
        this.bannerAdId = bannerAdId;
        this.customerName = customerName;
        this.customerAddress = customerAddress;
        this.customerEmail = customerEmail;
        this.customerMobile = customerMobile;
        this.bannerPhoto = bannerPhoto;
        this.bookedBy = bookedBy;
        this.bookingDate = bookingDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.bannerAdPlacementAreaId = bannerAdPlacementAreaId;
        this.isHighlight = isHighlight;
        this.highlightColor = highlightColor;
        this.isInquiryFormRequired = isInquiryFormRequired;
        this.bannerAdAppId = bannerAdAppId;
        this.adFor = adFor;
        this.noOfImpression = noOfImpression;
        this.noOfClick = noOfClick;
        this.noOfInquiry = noOfInquiry;
    }

    public Long getBannerAdId() {
        return bannerAdId;
    }

    public void setBannerAdId(Long bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getBannerPhoto() {
        return bannerPhoto;
    }

    public void setBannerPhoto(String bannerPhoto) {
        this.bannerPhoto = bannerPhoto;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getBannerAdPlacementAreaId() {
        return bannerAdPlacementAreaId;
    }

    public void setBannerAdPlacementAreaId(Integer bannerAdPlacementAreaId) {
        this.bannerAdPlacementAreaId = bannerAdPlacementAreaId;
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

    public Long getBannerAdAppId() {
        return bannerAdAppId;
    }

    public void setBannerAdAppId(Long bannerAdAppId) {
        this.bannerAdAppId = bannerAdAppId;
    }

    public int getAdFor() {
        return adFor;
    }

    public void setAdFor(int adFor) {
        this.adFor = adFor;
    }

    public Long getNoOfImpression() {
        return noOfImpression;
    }

    public void setNoOfImpression(Long noOfImpression) {
        this.noOfImpression = noOfImpression;
    }

    public Long getNoOfClick() {
        return noOfClick;
    }

    public void setNoOfClick(Long noOfClick) {
        this.noOfClick = noOfClick;
    }

    public Long getNoOfInquiry() {
        return noOfInquiry;
    }

    public void setNoOfInquiry(Long noOfInquiry) {
        this.noOfInquiry = noOfInquiry;
    }

    /**
     * Rebuilds an instance by reading nineteen values in writeToParcel's order: a long, nine
     * strings, an int, an int, a string, an int, a long, an int and three longs. Each boxed field
     * is filled from a primitive read, so after a round trip none of the Long or Integer fields is
     * null.
     */
    public BannerAdItem(Parcel in){
        this.bannerAdId = in.readLong();
        this.customerName = in.readString();
        this.customerAddress = in.readString();
        this.customerEmail = in.readString();
        this.customerMobile = in.readString();
        this.bannerPhoto = in.readString();
        this.bookedBy = in.readString();
        this.bookingDate = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.bannerAdPlacementAreaId = in.readInt();
        this.isHighlight = in.readInt();
        this.highlightColor = in.readString();
        this.isInquiryFormRequired = in.readInt();
        this.bannerAdAppId = in.readLong();
        this.adFor = in.readInt();
        this.noOfImpression = in.readLong();
        this.noOfClick = in.readLong();
        this.noOfInquiry = in.readLong();

    }

    /**
     * Returns 0, meaning the flattened form holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Precondition: bannerAdId, bannerAdAppId, the three counters and bannerAdPlacementAreaId must
     * be non-null, because writeLong and writeInt unbox them and a null throws
     * NullPointerException; the String fields may be null, since Parcel.writeString accepts null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write the parcel data in the order we need to pull out from
        dest.writeLong(bannerAdId);
        dest.writeString(customerName);
        dest.writeString(customerAddress);
        dest.writeString(customerEmail);
        dest.writeString(customerMobile);
        dest.writeString(bannerPhoto);
        dest.writeString(bookedBy);
        dest.writeString(bookingDate);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(bannerAdPlacementAreaId);
        dest.writeInt(isHighlight);
        dest.writeString(highlightColor);
        dest.writeInt(isInquiryFormRequired);
        dest.writeLong(bannerAdAppId);
        dest.writeInt(adFor);
        dest.writeLong(noOfImpression);
        dest.writeLong(noOfClick);
        dest.writeLong(noOfInquiry);

    }
    /**
     * Factory the Parcel machinery uses to rebuild instances: createFromParcel delegates to the
     * Parcel constructor and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BannerAdItem> CREATOR = new Parcelable.Creator<BannerAdItem>() {

        @Override
        public BannerAdItem createFromParcel(Parcel in) {
            return new BannerAdItem(in);
        }

        @Override
        public BannerAdItem[] newArray(int size) {
            return new BannerAdItem[size];
        }

    };
}
