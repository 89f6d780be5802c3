package com.meldetix.mandsaurnews.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class AdMobViewHolder extends RecyclerView.ViewHolder {

    //Constructor wrapping the ad view
    public AdMobViewHolder(AdView view) {
        // The AdView itself is the row's item view.
        super(view);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(AdView adView, Context context, AdMobViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {

        // viewType 2 means the parent uses a StaggeredGridLayoutManager, so the cast holds only
        // then. Full span stretches the ad across every column.
        if (viewType == 2) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }

        // Falls back to a smart banner if the medium rectangle cannot be set. Unit id and size can
        // be set once only, so a recycled row keeps those of its first bind.
        if (adView.getAdUnitId() == null) {
            try {
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } catch (Exception e) {
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                adView.setAdSize(AdSize.SMART_BANNER);
            }
        }

        // A plain request with no targeting. loadAd runs on every bind, so a recycled row fetches
        // a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

}
