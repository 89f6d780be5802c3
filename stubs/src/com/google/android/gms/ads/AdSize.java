/*
 * Plain stand-in for the class of the same name in the Google Mobile Ads SDK, which no Maven
 * registry serves. No ad service is rebuilt here; only the members this app calls exist.
 */
package com.google.android.gms.ads;

/**
 * An ad slot size in dp. A width of -1 means the full width of the parent.
 */
public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
