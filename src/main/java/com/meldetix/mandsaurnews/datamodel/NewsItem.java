/*
 * Plain mutable record for one news entry, created empty, filled setter by setter, then read by
 * the list rows and the detail screen. The detail screen's open method copies its ID, category ID,
 * headline and cover photo into Intent extras. The detail reply then sets headline, reporter,
 * date, body, counts and photo from a freshly parsed instance.
 */
package com.meldetix.mandsaurnews.datamodel;

import java.io.Serializable;

/**
 * Data holder for one news entry, filled from the server JSON by NewsDatabaseUtil.
 * Only the values that the screens read have getters.
 */
public class NewsItem implements Serializable {

    /**
     * Java serialization compares this value on read, so a serialized instance reads back only
     * into a class with the same ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed and null until set. The detail screen compares it with its own ID using equals to drop
     * the open news from the related list.
     */
    private Long newsId;
    private String headline;
    private String reporterName;
    private String reportedDate;
    /**
     * An int flag that stays 0 until set.
     */
    private int isBreakingNews;
    private String highlightColor;
    private int isWideLayout;
    private String summary;
    /**
     * The detail screen passes this to Html.fromHtml, so markup in it is rendered rather than
     * shown as text.
     */
    private String news;
    /**
     * The detail screen treats null, empty or the text "null" as no photo. Any other value is
     * appended to an image base URL.
     */
    private String coverPhoto;
    private String galleryImage1;
    private String galleryImage2;
    private String galleryImage3;
    private String galleryImage4;
    private String galleryImage5;
    private Long newsAppId;
    /**
     * Sent by open as an int extra and read back with getIntExtra, so the type must stay int in
     * both places.
     */
    private int categoryId;
    private String category;
    private int subCategoryId;
    private String subCategory;
    private int rating1;
    private int rating2;
    private int rating3;
    private int rating4;
    private int rating5;
    private Long noOfVisit;
    /**
     * Null until set. The detail screen shows getLike() after a parse and getLike() + 1 after a
     * tap, for example 41 then 42. That addition unboxes, so it needs a set value.
     */
    private Long like;
    private Long dislike;
    private Long share;
    private Long shareVisits;

    /**
     * Leaves reference fields null and ints 0.
     */
    public NewsItem() {
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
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

    public int getIsBreakingNews() {
        return isBreakingNews;
    }

    public void setIsBreakingNews(int isBreakingNews) {
        this.isBreakingNews = isBreakingNews;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setIsWideLayout(int isWideLayout) {
        this.isWideLayout = isWideLayout;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setGalleryImage1(String galleryImage1) {
        this.galleryImage1 = galleryImage1;
    }

    public void setGalleryImage2(String galleryImage2) {
        this.galleryImage2 = galleryImage2;
    }

    public void setGalleryImage3(String galleryImage3) {
        this.galleryImage3 = galleryImage3;
    }

    public void setGalleryImage4(String galleryImage4) {
        this.galleryImage4 = galleryImage4;
    }

    public void setGalleryImage5(String galleryImage5) {
        this.galleryImage5 = galleryImage5;
    }

    public void setNewsAppId(Long newsAppId) {
        this.newsAppId = newsAppId;
    }

    public int getCategoryId() {
        return categoryId;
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

    public void setShare(Long share) {
        this.share = share;
    }

    public void setShareVisits(Long shareVisits) {
        this.shareVisits = shareVisits;
    }
}
