/*
 * Plain stand-in for the class of the same name in the Google Mobile Ads SDK, which no Maven
 * registry serves. No ad service is rebuilt here: loading an ad only shows an empty placeholder
 * of the ad's size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Like the SDK's, the unit id and the size can each be set once only. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("ad unit id already set");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("ad size already set");
        }
        this.adSize = adSize;
    }

    /**
     * Keeps the request and turns this view into a light grey box of the ad size.
     */
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        setBackgroundColor(PLACEHOLDER_COLOR);
        if (adSize == null) {
            return;
        }
        setMinimumHeight(dpToPx(adSize.getHeight()));
        if (adSize.getWidth() > 0) {
            setMinimumWidth(dpToPx(adSize.getWidth()));
        } else {
            // Full width: stretch across the parent
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
        }
        requestLayout();
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
