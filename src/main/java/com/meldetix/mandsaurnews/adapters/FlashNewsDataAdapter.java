/*
 * Renders a mixed list of flash-news entries and ads in a RecyclerView, one row per entry.
 * getItemViewType maps each entry's class to a numeric type. onCreateViewHolder builds the
 * matching holder, creating an AdView for AdMob items or inflating a layout that also depends on
 * layoutType. onBindViewHolder passes the holder, the full list and the position to that holder
 * class's static bind method. A null list yields no rows.
 */
package com.meldetix.mandsaurnews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.BannerAdItem;
import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;
import com.meldetix.mandsaurnews.datamodel.VideoAdItem;
import com.meldetix.mandsaurnews.viewHolders.AdMobViewHolder;
import com.meldetix.mandsaurnews.viewHolders.BannerAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.CustomerAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.FlashNewsDataViewHolder;
import com.meldetix.mandsaurnews.viewHolders.VideoAdViewHolder;

import java.util.ArrayList;

public class FlashNewsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept by reference; entries may be null, GoogleAdMobItem, CustomerAdItem, BannerAdItem,
     * VideoAdItem or any other object, which is treated as content.
     */
    private ArrayList<Object> myDataset;
    /**
     * Used to create AdView rows and passed to every bind call.
     */
    private Context mContext;
    /**
     * Also passed to every bind call, so binding can depend on the layout as well as creation.
     */
    int layoutType;

    // View types: 1 = content, 2/4 = AdMob, 3 = customer ad, 5 = video ad, 6 = banner ad
    // Layout types: 3 = horizontal, 4 = small horizontal
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type getItemViewType gives, -1 for a null entry too, has a branch below.
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        if (viewType == 2 || viewType == 4) {

            // Created in code rather than inflated; it becomes the holder's itemView, which
            // onBindViewHolder casts back to AdView.
            AdView adView = new AdView(mContext);
            viewHolder = new AdMobViewHolder(adView);
        }
        else {

            // The layoutType 4 test must come before the "!= 3" branch, or 4 would fall into that
            // branch and get the standard layout.
            if (viewType == 1 &&  layoutType == 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_flash_news_horizontal, parent, false);
                viewHolder = new FlashNewsDataViewHolder(v);

            }else if (viewType == 1 && layoutType == 4) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_flash_news_horizontal_small, parent, false);
                viewHolder = new FlashNewsDataViewHolder(v);

            }else if (viewType == 1 &&  layoutType != 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_flash_news, parent, false);
                viewHolder = new FlashNewsDataViewHolder(v);

            }else if (viewType == 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_customer_ad, parent, false);
                viewHolder = new CustomerAdViewHolder(v);

            }else if (viewType == 6) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad, parent, false);
                viewHolder = new BannerAdViewHolder(v);

            }else if (viewType == 5) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_ad, parent, false);
                viewHolder = new VideoAdViewHolder(v);

            }

        }
        if (viewType == -1) {
            // A null entry, such as a loading placeholder, takes an empty row.
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return viewHolder;
    }

    public FlashNewsDataAdapter(Context mContext, ArrayList<Object> myDataset, int layoutType) {
        this.myDataset = myDataset;
        this.mContext = mContext;
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Exceptions during binding are caught and logged, and the row keeps its previous
        // content.
        try{

            // The holder keeps the type it was created with, so each cast below matches its class;
            // -1 rows reach default and stay empty.
            switch (holder.getItemViewType()) {
                case 1:

                    FlashNewsDataViewHolder.bind(mContext, (FlashNewsDataViewHolder)holder,myDataset, position, layoutType);
                    break;
                case 4:

                    AdMobViewHolder.bind((AdView) holder.itemView, mContext,(AdMobViewHolder)holder, myDataset, position, layoutType);

                    break;
                case 6:

                    BannerAdViewHolder.bind(mContext, (BannerAdViewHolder)holder,myDataset, position, layoutType);

                    break;
                case 5:

                    VideoAdViewHolder.bind(mContext, (VideoAdViewHolder)holder,myDataset, position, layoutType);

                    break;
                case 3:

                    CustomerAdViewHolder.bind(mContext, (CustomerAdViewHolder)holder,myDataset, position, layoutType);

                    break;
                default:
                    break;
            }
        }
        catch (Exception ex){
            Log.e("FlashNewsDataAdapter", "Could not bind row " + position, ex);
        }


    }

    @Override
    public int getItemCount() {

        // A null list reports 0 rows, so getItemViewType and onBindViewHolder are never called on
        // it.
        if (myDataset != null){
            return myDataset.size();
        }else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {

        int contentType = -1;

        // Null gives -1; GoogleAdMobItem, CustomerAdItem, BannerAdItem and VideoAdItem give 4, 3,
        // 6 and 5; anything else stays 1. For example, a VideoAdItem returns 5, which
        // onCreateViewHolder maps to the video ad layout.
        if (myDataset.get(position)!= null){

            contentType = 1;

            if( myDataset.get(position) instanceof GoogleAdMobItem){

                contentType = 4;

            }else if (myDataset.get(position) instanceof CustomerAdItem){

                contentType = 3;

            }else if (myDataset.get(position) instanceof BannerAdItem){

                contentType = 6;

            }else if (myDataset.get(position) instanceof VideoAdItem){

                contentType = 5;

            }

        }

        return contentType;
    }


}
