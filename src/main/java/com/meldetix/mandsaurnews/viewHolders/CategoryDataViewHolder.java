/*
 * Builds a category row made of a title, a "more" button and two nested news lists for that
 * category: one scrolling horizontally over getAllItemsInSection and one vertically over
 * getAllItemsInSectionNoImage. bind casts the entry at the position to a CategoryItem, gives each
 * nested RecyclerView a new NewsDataAdapter and linear layout manager, and wires the taps. Tapping
 * a news entry in either nested list starts NewsDetailActivity, and the more button starts
 * NewsActivity, each from the passed Activity with a slide-in transition. The two listener fields
 * carry state from one bind to the next, so that each nested list keeps a single tap listener.
 */
package com.meldetix.mandsaurnews.viewHolders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meldetix.mandsaurnews.NewsActivity;
import com.meldetix.mandsaurnews.NewsDetailActivity;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.adapters.NewsDataAdapter;
import com.meldetix.mandsaurnews.datamodel.CategoryItem;
import com.meldetix.mandsaurnews.datamodel.NewsItem;
import com.meldetix.mandsaurnews.utils.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 * Here the CategoryDataViewHolder and bind() method will handle the following
 * 1) Category text
 * 2) More button to open all the Category specific news
 * 3) Sub Category news for horizontal scrolling recycler view
 * 4) Sub Category news for vertical scrolling recycler view
 *
 */
public class CategoryDataViewHolder extends RecyclerView.ViewHolder {

    public TextView tvCategory;
    public Button btnMore;
    /**
     * Two nested lists inside one row; each gets its own adapter and orientation on every bind.
     */
    public RecyclerView mySubRecyclerView, mySubVerticalRecyclerView;
    // The nested lists' tap listeners of the last bind; the next bind swaps them, so a recycled
    // row opens only its current category's news.
    RecyclerItemClickListener horizontalClickListener, verticalClickListener;

    //Constructor to initialize all the view elements
    public CategoryDataViewHolder(View view) {
        super(view);
        tvCategory = view.findViewById(R.id.tvCategory);
        btnMore = view.findViewById(R.id.btnMore);
        mySubRecyclerView = view.findViewById(R.id.my_sub_recycler_view);
        mySubVerticalRecyclerView = view.findViewById(R.id.my_sub_vertical_recycler_view);
    }

    //Method for creating object for this class
    public static CategoryDataViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_category, parent, false);
        return new CategoryDataViewHolder(view);
    }
    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(final Activity mActivity, CategoryDataViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        // The entry at this position must be a CategoryItem; the cast fails for any other type.
        final CategoryItem item = (CategoryItem) allItemsInSection.get(position);

        holder.tvCategory.setText(item.getCategory());

        // Sub Category news for horizontal scrolling recycler view
        NewsDataAdapter mAdapter = new NewsDataAdapter(mActivity, item.getAllItemsInSection(), 4);
        // A new adapter, built with 4 as its third argument, replaces whatever the recycled holder
        // showed before; setHasFixedSize tells RecyclerView that adapter changes do not alter the
        // nested list's own size.
        holder.mySubRecyclerView.setHasFixedSize(true);
        holder.mySubRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        holder.mySubRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Sub Category news for vertical scrolling recycler view
        NewsDataAdapter mVerticalAdapter = new NewsDataAdapter(mActivity, item.getAllItemsInSectionNoImage(), 5);
        // The vertical list is set up the same way, with 5 as the adapter's third argument and the
        // list without images as its data.
        holder.mySubVerticalRecyclerView.setHasFixedSize(true);
        holder.mySubVerticalRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        holder.mySubVerticalRecyclerView.setAdapter(mVerticalAdapter);
        mVerticalAdapter.notifyDataSetChanged();

        // Opens the full news list for this category, passing its id and name as category_id and
        // category; if starting the activity throws, the exception is caught and ignored.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, NewsActivity.class);
                intent.putExtra("category_id", item.getCategoryId());
                intent.putExtra("category", item.getCategory());
                try {
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } catch (Exception e) {

                }

            }
        });


        //Horizontal scrolling view
        holder.mySubRecyclerView.removeOnItemTouchListener(holder.horizontalClickListener);
        // On the first bind the stored listener is still null; on later binds the previous one is
        // removed above before this one is stored and added, because touch listeners accumulate on
        // a RecyclerView rather than replace each other.
        holder.mySubRecyclerView.addOnItemTouchListener(
                holder.horizontalClickListener = new RecyclerItemClickListener(mActivity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String toastMessage = "";
                        // position is the index tapped in the horizontal list and indexes the same
                        // list that backs its adapter; entries that are not NewsItem objects are
                        // ignored.
                        if (item.getAllItemsInSection().get(position) instanceof NewsItem) {
                            NewsItem newsItem = (NewsItem) item.getAllItemsInSection().get(position);
                            Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                            intent.putExtra("news_id", newsItem.getNewsId());
                            intent.putExtra("category_id", newsItem.getCategoryId());
                            intent.putExtra("headline", newsItem.getHeadline());

                            //If there is no cover photo, attach empty string
                            if (newsItem.getCoverPhoto().length() < 1) {
                                // An item with an empty cover photo name sends an empty string;
                                // any other name is passed on unchanged.
                                intent.putExtra("cover_photo", "");

                            } else {
                                intent.putExtra("cover_photo", newsItem.getCoverPhoto());
                            }
                            try {
                                mActivity.startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } catch (Exception e) {
                            }
                        }

                        if (toastMessage.length() > 0) {
                            Toast.makeText(mActivity, toastMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );

        //Vertical scrolling View
        holder.mySubVerticalRecyclerView.removeOnItemTouchListener(holder.verticalClickListener);
        holder.mySubVerticalRecyclerView.addOnItemTouchListener(
                holder.verticalClickListener = new RecyclerItemClickListener(mActivity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String toastMessage = "";
                        // Indexes getAllItemsInSectionNoImage, the list backing the vertical
                        // adapter, so the tapped position and the entry match.
                        if (item.getAllItemsInSectionNoImage().get(position) instanceof NewsItem) {
                            NewsItem newsItem = (NewsItem) item.getAllItemsInSectionNoImage().get(position);
                            Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                            intent.putExtra("news_id", newsItem.getNewsId());
                            intent.putExtra("category_id", newsItem.getCategoryId());
                            intent.putExtra("headline", newsItem.getHeadline());
                            // cover_photo is always sent empty from the vertical list, whatever
                            // the item holds.
                            intent.putExtra("cover_photo", "");
                            try {
                                mActivity.startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } catch (Exception e) {

                            }

                        }
                        if (toastMessage.length() > 0) {
                            Toast.makeText(mActivity, toastMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }
}
