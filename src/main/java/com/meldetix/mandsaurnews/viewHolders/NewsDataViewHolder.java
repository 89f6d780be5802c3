package com.meldetix.mandsaurnews.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.NewsItem;
import com.meldetix.mandsaurnews.utils.Utils;
import com.meldetix.mandsaurnews.utils.graphics.DeviceDimensionsHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class NewsDataViewHolder extends RecyclerView.ViewHolder {

    public TextView tvHeadLine, tvDateReporter;
    public ImageView ivPhoto;
    public CardView cvRow;

    //Constructor to initialize all the view elements
    public NewsDataViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        tvHeadLine = view.findViewById(R.id.tvHeadLine);
        tvDateReporter = view.findViewById(R.id.tvDateReporter);
        // The no-image layout (layoutType 5) has no photo view, so this stays null there.
        ivPhoto = view.findViewById(R.id.photo);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(Context mContext, NewsDataViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        // The entry at this position must be a NewsItem.
        NewsItem item = (NewsItem) allItemsInSection.get(position);

        // Breaking news takes its highlight colour; other news resets to white.
        if (item.getIsBreakingNews() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }

        holder.tvHeadLine.setText(item.getHeadline());
        holder.tvDateReporter.setText(item.getReporterName() + " | " + item.getReportedDate());

        if (holder.ivPhoto == null) {
            return;
        }
        //If there is no cover photo, hide the image view
        if (item.getCoverPhoto().length() < 1 || "null".equals(item.getCoverPhoto())) {
            holder.ivPhoto.setVisibility(View.GONE);
        } else {
            holder.ivPhoto.setVisibility(View.VISIBLE);
            loadPhoto(mContext, "http://media.newsportal.example/img/newsimage/" + item.getCoverPhoto(), holder.ivPhoto);
        }
    }

    /**
     * Loads the photo at the display width, with a random placeholder colour; a failed load shows
     * gray.
     */
    public static void loadPhoto(Context mContext, String imageUrl, ImageView imageView) {
        try {
            int width = DeviceDimensionsHelper.getDisplayWidth(mContext);
            RequestOptions options = new RequestOptions()
                    .override(width, Integer.MIN_VALUE)
                    .placeholder(new ColorDrawable(Color.parseColor(Utils.generateColor(new Random()))))
                    .error(new ColorDrawable(Color.GRAY))
                    .fallback(new ColorDrawable(Color.BLACK));
            Glide.with(mContext)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {

        }
    }
}
