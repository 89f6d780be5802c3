/*
 * Shows a list of mixed objects in a RecyclerView, one row per list entry. getItemViewType picks a
 * numeric type from each entry's class. onCreateViewHolder builds the matching holder: an AdView
 * for AdMob items, otherwise an inflated layout also chosen by layoutType. onBindViewHolder then
 * hands the holder, the whole list and the position to that holder class's static bind method. The
 * list is kept by reference, so edits to it show once the adapter is notified.
 */
package com.meldetix.mandsaurnews.adapters;

import android.app.Activity;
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
import com.meldetix.mandsaurnews.viewHolders.CategoryDataViewHolder;
import com.meldetix.mandsaurnews.viewHolders.CustomerAdViewHolder;

import java.util.ArrayList;

public class CategoryDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Entries may be null, GoogleAdMobItem, CustomerAdItem or any other object, which counts as
     * content; getItemCount calls size() on it directly, so it must not be null.
     */
    private ArrayList<Object> myDataset;
    Activity mActivity;
    /**
     * Only 3 changes the content layout here; the value is also passed through to every bind call.
     */
    int layoutType;

    // View types: 1 = content, 2/4 = AdMob, 3 = customer ad; layout type 3 = horizontal
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type getItemViewType gives, -1 for a null entry too, has a branch below.
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        if (viewType == 2 || viewType == 4) {

            // Created in code rather than inflated; it becomes the holder's itemView, which
            // onBindViewHolder casts back to AdView.
            AdView adView = new AdView(mActivity);
            viewHolder = new AdMobViewHolder(adView);
        }
        else {

            if (viewType == 1 &&  layoutType == 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category_horizontal, parent, false);
                viewHolder = new CategoryDataViewHolder(v);

            }else if (viewType == 1 &&  layoutType != 3) {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
                viewHolder = new CategoryDataViewHolder(v);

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

    public CategoryDataAdapter(Activity activity, ArrayList<Object> myDataset, int layoutType) {
        this.myDataset = myDataset;
        this.mActivity = activity;
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding, such as a failed cast, is caught and logged, and the row
        // keeps whatever it showed before.
        try{

            // holder.getItemViewType() is the type the holder was created with, so each cast below
            // matches the class built in onCreateViewHolder; -1 rows reach default and stay empty.
            switch (holder.getItemViewType()) {
                case 1:

                    CategoryDataViewHolder.bind(mActivity, (CategoryDataViewHolder)holder,myDataset, position, layoutType);
                    break;
                case 4:

                    AdMobViewHolder.bind((AdView) holder.itemView,mActivity,(AdMobViewHolder)holder, myDataset, position, layoutType);

                    break;
                case 3:

                    CustomerAdViewHolder.bind(mActivity, (CustomerAdViewHolder)holder,myDataset, position, layoutType);

                    break;
                default:
                    break;
            }
        }
        catch (Exception ex){
            Log.e("CategoryDataAdapter", "Could not bind row " + position, ex);
        }


    }

    @Override
    public int getItemCount() {
        return myDataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        int contentType = -1;

        // A null entry stays -1; after that, the instanceof checks give 4 or 3, and any other
        // object, such as a news item, stays 1.
        if (myDataset.get(position)!= null){

            contentType = 1;

            if( myDataset.get(position) instanceof GoogleAdMobItem){

                contentType = 4;

            }else if (myDataset.get(position) instanceof CustomerAdItem){

                contentType = 3;

            }

        }

        return contentType;
    }

}
