/*
 * Describes one booked video ad: customer contact text, a video id, booking and run dates as
 * Strings, int flags and Long counters, with a Parcel form of the same data. writeToParcel writes
 * twenty values in a set order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order. Any change to one side must be mirrored on the other. Instances are filled
 * either by the full constructor or by the no-arg constructor and setters.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoAdItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The Long ids and counters and the Integer placement area id are null until set, and
     * writeToParcel needs every one of them non-null.
     */
    private Long videoAdId;
    private String customerName;
    private String customerAddress;
    private String customerEmail;
    private String customerMobile;
    private String youtubeVideoId;
    private String bookedBy;
    /**
     * The booking, start and end dates are plain Strings; nothing here parses or compares them, so
     * their format is whatever the caller supplies.
     */
    private String bookingDate;
    private String startDate;
    private String endDate;
    /**
     * This is an Integer, unlike the neighbouring int flags, so it can hold null; the Parcel form
     * carries it as a plain int.
     */
    private Integer videoAdPlacementAreaId;
    /**
     * These flag-like values are ints that default to 0; nothing in this class limits them to 0
     * and 1.
     */
    private int isHighlight;
    private String highlightColor;
    private int isInquiryFormRequired;
    private int allowPopupAd;
    private Long videoAdAppId;
    private int adFor;
    private Long noOfImpression;
    private Long noOfClick;
    private Long noOfInquiry;

    /**
     * Leaves Strings and boxed numbers null and ints 0.
     */
    public VideoAdItem() {
    }

    /**
     * Copies all twenty arguments by position. Several neighbours share a type (four customer
     * Strings, three date Strings, three trailing Longs), so swapped arguments compile without
     * warning.
     */
    public VideoAdItem(Long videoAdId, String customerName, String customerAddress, String customerEmail,
                       String customerMobile, String youtubeVideoId, String bookedBy, String bookingDate,
                       String startDate, String endDate, Integer videoAdPlacementAreaId, int isHighlight,
                       String highlightColor, int isInquiryFormRequired, int allowPopupAd, Long videoAdAppId,
                       int adFor, Long noOfImpression, Long noOfClick, Long noOfInquiry) {
        this.videoAdId = videoAdId;
        this.customerName = customerName;
        this.customerAddress = customerAddress;
        this.customerEmail = customerEmail;
        this.customerMobile = customerMobile;
        this.youtubeVideoId = youtubeVideoId;
        this.bookedBy = bookedBy;
        this.bookingDate = bookingDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.videoAdPlacementAreaId = videoAdPlacementAreaId;
        this.isHighlight = isHighlight;
        this.highlightColor = highlightColor;
        this.isInquiryFormRequired = isInquiryFormRequired;
        this.allowPopupAd = allowPopupAd;
        this.videoAdAppId = videoAdAppId;
        this.adFor = adFor;
        this.noOfImpression = noOfImpression;
        this.noOfClick = noOfClick;
        this.noOfInquiry = noOfInquiry;
    }

    public Long getVideoAdId() {
        return videoAdId;
    }

    public void setVideoAdId(Long videoAdId) {
        this.videoAdId = videoAdId;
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

    public String getYouTubeVideoId() {
        return youtubeVideoId;
    }

    public void setYouTubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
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

    public Integer getVideoAdPlacementAreaId() {
        return videoAdPlacementAreaId;
    }

    public void setVideoAdPlacementAreaId(Integer videoAdPlacementAreaId) {
        this.videoAdPlacementAreaId = videoAdPlacementAreaId;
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

    public int getAllowPopupAd() {
        return allowPopupAd;
    }

    public void setAllowPopupAd(int allowPopupAd) {
        this.allowPopupAd = allowPopupAd;
    }

    public Long getVideoAdAppId() {
        return videoAdAppId;
    }

    public void setVideoAdAppId(Long videoAdAppId) {
        this.videoAdAppId = videoAdAppId;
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

    // Parcelable information

    public VideoAdItem(Parcel in) {
        // Reads back in writeToParcel's order: one Long, nine Strings, the placement id as an int,
        // an int, a String, two ints, a Long, an int, then three Longs. Each primitive read is
        // autoboxed, so the boxed fields are never null after this constructor.
        this.videoAdId = in.readLong();
        this.customerName = in.readString();
        this.customerAddress = in.readString();
        this.customerEmail = in.readString();
        this.customerMobile = in.readString();
        this.youtubeVideoId = in.readString();
        this.bookedBy = in.readString();
        this.bookingDate = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.videoAdPlacementAreaId = in.readInt();
        this.isHighlight = in.readInt();
        // A Parcel holds no field tags, so one read of the wrong type or in the wrong position
        // shifts every later field; highlightColor must stay the thirteenth value.
        this.highlightColor = in.readString();
        this.isInquiryFormRequired = in.readInt();
        this.allowPopupAd = in.readInt();
        this.videoAdAppId = in.readLong();
        this.adFor = in.readInt();
        this.noOfImpression = in.readLong();
        this.noOfClick = in.readLong();
        this.noOfInquiry = in.readLong();
    }

    /**
     * Unboxes videoAdId, videoAdPlacementAreaId, videoAdAppId and the three counters, so any of
     * them left null, as after the no-arg constructor, throws NullPointerException; null Strings
     * are written and read back as null.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeLong(this.videoAdId);
        dest.writeString(this.customerName);
        dest.writeString(this.customerAddress);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerMobile);
        dest.writeString(this.youtubeVideoId);
        dest.writeString(this.bookedBy);
        dest.writeString(this.bookingDate);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.videoAdPlacementAreaId);
        dest.writeInt(this.isHighlight);
        dest.writeString(this.highlightColor);
        dest.writeInt(this.isInquiryFormRequired);
        dest.writeInt(this.allowPopupAd);
        dest.writeLong(this.videoAdAppId);
        dest.writeInt(this.adFor);
        dest.writeLong(this.noOfImpression);
        dest.writeLong(this.noOfClick);
        dest.writeLong(this.noOfInquiry);
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size with every element null.
     */
    public static final Parcelable.Creator<VideoAdItem> CREATOR = new Parcelable.Creator<VideoAdItem>() {
        @Override
        public VideoAdItem createFromParcel(Parcel source) {
            return new VideoAdItem(source);
        }

        @Override
        public VideoAdItem[] newArray(int size) {
            return new VideoAdItem[size];
        }
    };

}
