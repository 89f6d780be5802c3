/*
 * Feeds a RecyclerView from one mixed list of plain Object entries, choosing a row kind for each
 * entry from its runtime class. getItemViewType turns each entry into an integer code,
 * onCreateViewHolder builds a view or an ad widget for that code, and onBindViewHolder passes the
 * holder, the whole list, the position and layoutType to the matching holder's static bind method.
 * The list reference is kept as given, so the caller and the adapter share it, and getItemCount
 * reads its current size each time.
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
import com.meldetix.mandsaurnews.viewHolders.VideoAdViewHolder;
import com.meldetix.mandsaurnews.viewHolders.VideoDataViewHolder;

import java.util.ArrayList;

public class VideoDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so any change the caller makes to the list must be followed
     * by the usual RecyclerView notify calls before the next layout; entries may be ad items,
     * entries of any other class, or null.
     */
    private ArrayList<Object> myDataset;
    /**
     * Not read by the adapter itself; it is forwarded unchanged to every holder's bind call.
     */
    int layoutType;
    public VideoDataAdapter(Context mContext, ArrayList<Object> myDataset, int layoutType) {
        this.myDataset = myDataset;
        this.mContext = mContext;
        this.layoutType = layoutType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stays null for any code not handled below, and RecyclerView rejects a null holder, so
        // getItemViewType must only return codes covered here.
        RecyclerView.ViewHolder viewHolder = null;
        // View types: 1 video, 2/4 AdMob, 3 customer ad, 5 video ad, 6 banner ad
        if (viewType == 2 || viewType == 4) {
            // AdMob rows use a fresh AdView built in code as the item view itself, with no
            // inflated layout; onBindViewHolder relies on this when it casts itemView back to
            // AdView.
            AdView adView = new AdView(mContext);
            viewHolder = new AdMobViewHolder(adView);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
            viewHolder = new VideoDataViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_customer_ad, parent, false);
            viewHolder = new CustomerAdViewHolder(v);
        } else if (viewType == 6) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad, parent, false);
            viewHolder = new BannerAdViewHolder(v);
        }else if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_ad, parent, false);
            viewHolder = new VideoAdViewHolder(v);
        }
        if (viewType == -1) {
            // A null entry, such as a loading placeholder, takes an empty row.
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A cast or bind that throws is caught and logged with its position, so one failing row is
        // left unbound instead of crashing the whole list.
        try {
            // Switches on the type recorded in the holder rather than asking getItemViewType
            // again; the -1 placeholder has no case, so its empty view is never bound.
            switch (holder.getItemViewType()) {
                case 1:
                    VideoDataViewHolder.bind(mContext,
                            (VideoDataViewHolder)holder,
                            myDataset,
                            position,
                            layoutType);
                    break;
                case 4:
                    AdMobViewHolder.bind((AdView) holder.itemView,
                            mContext,
                            (AdMobViewHolder)holder,
                            myDataset,
                            position,
                            layoutType);
                    break;
                case 3:
                    CustomerAdViewHolder.bind(mContext,
                            (CustomerAdViewHolder)holder,
                            myDataset,
                            position,
                            layoutType);
                    break;
                case 6:
                    BannerAdViewHolder.bind(mContext,
                            (BannerAdViewHolder)holder,
                            myDataset,
                            position,
                            layoutType);
                    break;
                case 5:
                    VideoAdViewHolder.bind(mContext,
                            (VideoAdViewHolder)holder,
                            myDataset,
                            position,
                            layoutType);
                    break;

            }

        } catch (Exception e) {
            Log.e("VideoDataAdapter", "Could not bind row " + position, e);
        }
    }

    @Override
    public int getItemCount() {
        return myDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position must lie in 0..size-1 or get throws; the checks run in this order and any
        // non-null entry that is none of the four ad classes becomes a video row, for example a
        // GoogleAdMobItem gives 4, a plain video entry gives 1 and null gives -1.
        if (myDataset.get(position) != null) {
            if (myDataset.get(position) instanceof GoogleAdMobItem) {
                return 4;
            } else if (myDataset.get(position) instanceof CustomerAdItem) {
                return 3;
            } else if (myDataset.get(position) instanceof BannerAdItem) {
                return 6;
            } else if (myDataset.get(position) instanceof VideoAdItem) {
                return 5;
            } else {
                return 1;
            }

        } else {
            return -1;
        }
    }
}
