/*
 * Plain mutable record for one video entry: created empty, filled by one setter per JSON value,
 * then read through the getters by the video row. It is Serializable, so instances can go into an
 * Intent extra or a Bundle, and nothing checks the values.
 */
package com.meldetix.mandsaurnews.datamodel;

import java.io.Serializable;

/**
 * Data holder for one video entry, filled from the server JSON by VideoDatabaseUtil.
 * Only the values that the video row reads have getters.
 */
public class VideoItem implements Serializable {

    /**
     * Java serialization compares this value on read, so a serialized instance reads back only
     * into a class with the same ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed and null until set. This is the entry's own ID, separate from the YouTube ID stored
     * below.
     */
    private Long videoId;
    private String headline;
    private String reporterName;
    private String reportedDate;
    /**
     * An int, not a boolean, and 0 until set, so readers compare it themselves.
     */
    private int isHighlighted;
    /**
     * Kept as given, with no parsing or check of its format.
     */
    private String highlightColor;
    private String summary;
    /**
     * The getter and setter spell it YouTube while the field spells it youtube. Only the accessor
     * names matter to callers.
     */
    private String youtubeVideoId;
    private Long videoAppId;
    private int categoryId;
    private String category;
    private int subCategoryId;
    private String subCategory;
    /**
     * The ratings are ints that default to 0.
     */
    private int rating1;
    private int rating2;
    private int rating3;
    private int rating4;
    private int rating5;
    private Long noOfVisit;
    /**
     * The counters from here on are boxed and null until set.
     */
    private Long like;
    private Long dislike;
    private Long share;
    private Long shareVisits;

    /**
     * Leaves every reference field null and every int 0.
     */
    public VideoItem() {
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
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

    public int getIsHighlighted() {
        return isHighlighted;
    }

    public void setIsHighlighted(int isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns null if the setter never ran.
     */
    public String getYouTubeVideoId() {
        return youtubeVideoId;
    }

    public void setYouTubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public void setVideoAppId(Long videoAppId) {
        this.videoAppId = videoAppId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setRating1(int rating1) {
        this.rating1 = rating1;
    }

    public void setRating2(int rating2) {
        this.rating2 = rating2;
    }

    public void setRating3(int rating3) {
        this.rating3 = rating3;
    }

    public void setRating4(int rating4) {
        this.rating4 = rating4;
    }

    public void setRating5(int rating5) {
        this.rating5 = rating5;
    }

    public void setNoOfVisit(Long noOfVisit) {
        this.noOfVisit = noOfVisit;
    }

    public void setLike(Long like) {
        this.like = like;
    }

    public void setDislike(Long dislike) {
        this.dislike = dislike;
    }

    public void setShare(Long share) {
        this.share = share;
    }

    public void setShareVisits(Long shareVisits) {
        this.shareVisits = shareVisits;
    }
}
