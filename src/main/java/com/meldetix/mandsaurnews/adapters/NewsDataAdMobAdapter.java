package com.meldetix.mandsaurnews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.datamodel.GoogleAdMobItem;
import com.meldetix.mandsaurnews.viewHolders.AdMobViewHolder;
import com.meldetix.mandsaurnews.viewHolders.CustomerAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.NewsDataViewHolder;

import java.util.ArrayList;

/**
 * Two modes. With withAdMobAd, positions 0, 6, 12, ... are AdMob slots by position and the items
 * fill the rows between them. Without it, rows are typed by item class like the other adapters.
 */
public class NewsDataAdMobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<Object> myDataset;
    private Context mContext;
    private boolean withAdMobAd;
    /**
     * Grows by one on each bind at an AdMob slot, including rebinds of the same slot after
     * scrolling; it is never reset.
     */
    private int noOfAdMobAdDisplayed = 0;

    int layoutType;

    /**
     * Defaults to the mode without position-based AdMob slots.
     */
    public NewsDataAdMobAdapter(Context mContext, ArrayList<Object> myDataset, int layoutType) {
        this.myDataset = myDataset;
        this.mContext = mContext;
        this.withAdMobAd = false;
        this.layoutType = layoutType;
    }

    public NewsDataAdMobAdapter(Context mContext, ArrayList<Object> myDataset, boolean withAdMobAd, int layoutType) {
        this.myDataset = myDataset;
        this.mContext = mContext;
        this.withAdMobAd = withAdMobAd;
        this.layoutType = layoutType;
    }

    // View types: 1 = content, 2 = AdMob placeholder, 3 = customer ad, 4 = AdMob item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v;

        if (viewType == 2 || viewType == 4) {

            AdView adView = new AdView(mContext);
            viewHolder = new AdMobViewHolder(adView);
        }
        else {

            // Content rows always use list_item_news; layoutType only reaches the bind calls.
            if (viewType == 1) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news, parent, false);
                viewHolder = new NewsDataViewHolder(v);

            }else if (viewType == 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_customer_ad, parent, false);
                viewHolder = new CustomerAdViewHolder(v);

            }

        }
        if (viewType == -1) {
            // A null entry, such as a loading placeholder, takes an empty row.
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int contentPosition = getOffsetPosition(getOriginalContentPosition(position));

        try{

            // Ad slots are counted and return before any bind, so their AdMobViewHolder is never
            // bound in this mode.
            if (withAdMobAd){

                if (isItemAnAdMob(position)) {
                    noOfAdMobAdDisplayed++;
                    return;
                }

                switch (holder.getItemViewType()) {
                    case 1:

                        // Content is read at the content position, the same index
                        // getItemViewType checked.
                        NewsDataViewHolder.bind(mContext, (NewsDataViewHolder)holder,myDataset, contentPosition, layoutType);
                        break;

                    case 3:

                        CustomerAdViewHolder.bind(mContext, (CustomerAdViewHolder)holder,myDataset, contentPosition, layoutType);

                        break;
                    default:
                        break;
                }

            }
            else {

                switch (holder.getItemViewType()) {
                    case 1:

                        NewsDataViewHolder.bind(mContext, (NewsDataViewHolder)holder,myDataset, position, layoutType);
                        break;
                    case 4:

                        AdMobViewHolder.bind((AdView) holder.itemView, mContext,(AdMobViewHolder)holder, myDataset, position, layoutType);

                        break;
                    case 3:

                        CustomerAdViewHolder.bind(mContext, (CustomerAdViewHolder)holder,myDataset, position, layoutType);

                        break;
                    default:
                        break;
                }

            }


        }
        catch (Exception ex){
            Log.e("NewsDataAdMobAdapter", "Could not bind row " + position, ex);
        }


    }

    @Override
    public int getItemCount() {

        if (withAdMobAd) {

            // An AdMob slot before every five items, e.g. 10 items give 12 rows, with slots at 0 and 6.
            return myDataset.size() + 1 + (myDataset.size() - 1) / 5;

        } else {
            return  myDataset.size();
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (withAdMobAd) {

            try {

                if (isItemAnAdMob(position)) {
                    return 2;
                }

                // Other rows are typed by the item they show, as onBindViewHolder reads it.
                int contentPosition = getOffsetPosition(getOriginalContentPosition(position));
                if (myDataset.get(contentPosition) == null) {
                    return -1;
                }

                else if (myDataset.get(contentPosition) instanceof CustomerAdItem){

                    return 3;

                }else{

                    return 1;

                }

            }
            catch (Exception e) {
                // Reached when the content position is past the end of the list, so that row is
                // typed as an AdMob slot.
                return 2;
            }
        }

        else {

            if (myDataset.get(position) == null) {
                return -1;
            }

            // In this mode the item's class, not its position, marks AdMob rows.
            if( myDataset.get(position) instanceof GoogleAdMobItem) {

                return 4;
            }

            else if (myDataset.get(position) instanceof CustomerAdItem){

                return 3;

            }

            else {
                return 1;
            }
        }

    }

    protected int getOriginalContentPosition(int position) {

        // The position minus the AdMob slots before it after the first, which getOffsetPosition
        // takes off, capped by how many were bound: position 13 with 1 bound gives
        // 13 - min(2, 1) = 12, and with 2 or more bound it gives 11.
        return (position - Math.min((position / 6), noOfAdMobAdDisplayed));

    }

    // Every sixth position holds an AdMob ad
    private boolean isItemAnAdMob(int position) {

        // True for 0 as well, so the very first row is an ad slot.
        return ((position % 6) == 0);
    }

    private int getOffsetPosition(int originalPos) {
        return originalPos - 1;
    }

}
