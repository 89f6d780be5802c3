/*
 * Carries one live TV entry: text fields, a video id, five int ratings and Long counters, plus a
 * Parcel form of the same data. writeToParcel writes seventeen values in a fixed order, and the
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order. A Parcel stores no field names, so the two sequences must match one for one. Instances
 * are filled either by the full constructor or by the no-arg constructor and setters before being
 * written.
 */
package com.meldetix.mandsaurnews.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveTVItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The boxed Long fields, unlike the int ratings, start as null under the no-arg constructor,
     * and each must be set before writeToParcel unboxes it.
     */
    private Long liveTVId;
    private String headline;
    private String reporterName;
    private String reportedDate;
    private String summary;
    private String youtubeVideoId;
    private Long liveTVAppId;
    /**
     * The five ratings are plain ints, so they default to 0 and can never be null.
     */
    private int rating1;
    private int rating2;
    private int rating3;
    private int rating4;
    private int rating5;
    private Long noOfVisit;
    private Long like;
    private Long dislike;
    private Long share;
    private Long shareVisits;


    /**
     * Leaves Strings and Longs null and ints 0.
     */
    public LiveTVItem() {
    }

    /**
     * Assigns all seventeen fields by position; swapping two Long or two int arguments still
     * compiles but stores values in the wrong fields.
     */
    public LiveTVItem(Long liveTVId, String headline, String reporterName, String reportedDate, String summary,
                      String youtubeVideoId, Long liveTVAppId, int rating1, int rating2, int rating3, int rating4,
                      int rating5, Long noOfVisit, Long like, Long dislike, Long share, Long shareVisits) {
        this.liveTVId = liveTVId;
        this.headline = headline;
        this.reporterName = reporterName;
        this.reportedDate = reportedDate;
        this.summary = summary;
        this.youtubeVideoId = youtubeVideoId;
        this.liveTVAppId = liveTVAppId;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.noOfVisit = noOfVisit;
        this.like = like;
        this.dislike = dislike;
        this.share = share;
        this.shareVisits = shareVisits;
    }

    public Long getLiveTVId() {
        return liveTVId;
    }

    public void setLiveTVId(Long liveTVId) {
        this.liveTVId = liveTVId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getYouTubeVideoId() {
        return youtubeVideoId;
    }

    public void setYouTubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public Long getLiveTVAppId() {
        return liveTVAppId;
    }

    public void setLiveTVAppId(Long liveTVAppId) {
        this.liveTVAppId = liveTVAppId;
    }

    public int getRating1() {
        return rating1;
    }

    public void setRating1(int rating1) {
        this.rating1 = rating1;
    }

    public int getRating2() {
        return rating2;
    }

    public void setRating2(int rating2) {
        this.rating2 = rating2;
    }

    public int getRating3() {
        return rating3;
    }

    public void setRating3(int rating3) {
        this.rating3 = rating3;
    }

    public int getRating4() {
        return rating4;
    }

    public void setRating4(int rating4) {
        this.rating4 = rating4;
    }

    public int getRating5() {
        return rating5;
    }

    public void setRating5(int rating5) {
        this.rating5 = rating5;
    }

    public Long getNoOfVisit() {
        return noOfVisit;
    }

    public void setNoOfVisit(Long noOfVisit) {
        this.noOfVisit = noOfVisit;
    }

    public Long getLike() {
        return like;
    }

    public void setLike(Long like) {
        this.like = like;
    }

    public Long getDislike() {
        return dislike;
    }

    public void setDislike(Long dislike) {
        this.dislike = dislike;
    }

    public Long getShare() {
        return share;
    }

    public void setShare(Long share) {
        this.share = share;
    }

    public Long getShareVisits() {
        return shareVisits;
    }

    public void setShareVisits(Long shareVisits) {
        this.shareVisits = shareVisits;
    }

    // Parcelable information

    public LiveTVItem(Parcel in) {
        // Reads in exactly writeToParcel's order: a Long id, five Strings, a Long app id, five
        // ints, then five Longs. readLong returns a primitive that is autoboxed, so the Long
        // fields are non-null after this constructor.
        this.liveTVId = in.readLong();
        // readString gives back null for a String that was written as null, so text fields can
        // round-trip as null.
        this.headline = in.readString();
        this.reporterName = in.readString();
        this.reportedDate = in.readString();
        this.summary = in.readString();
        this.youtubeVideoId = in.readString();
        this.liveTVAppId = in.readLong();
        this.rating1 = in.readInt();
        this.rating2 = in.readInt();
        this.rating3 = in.readInt();
        this.rating4 = in.readInt();
        this.rating5 = in.readInt();
        this.noOfVisit = in.readLong();
        this.like = in.readLong();
        this.dislike = in.readLong();
        this.share = in.readLong();
        this.shareVisits = in.readLong();
    }

    /**
     * Each Long is unboxed for writeLong, so a null id, app id or counter throws
     * NullPointerException here, while null Strings are accepted by writeString.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeLong(this.liveTVId);
        dest.writeString(this.headline);
        dest.writeString(this.reporterName);
        dest.writeString(this.reportedDate);
        dest.writeString(this.summary);
        dest.writeString(this.youtubeVideoId);
        dest.writeLong(this.liveTVAppId);
        dest.writeInt(this.rating1);
        dest.writeInt(this.rating2);
        dest.writeInt(this.rating3);
        dest.writeInt(this.rating4);
        dest.writeInt(this.rating5);
        dest.writeLong(this.noOfVisit);
        dest.writeLong(this.like);
        dest.writeLong(this.dislike);
        dest.writeLong(this.share);
        dest.writeLong(this.shareVisits);
    }

    /**
     * 0 means none of the written values is a file descriptor needing a flag.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<LiveTVItem> CREATOR = new Parcelable.Creator<LiveTVItem>() {
        @Override
        public LiveTVItem createFromParcel(Parcel source) {
            return new LiveTVItem(source);
        }

        @Override
        public LiveTVItem[] newArray(int size) {
            return new LiveTVItem[size];
        }
    };

}
