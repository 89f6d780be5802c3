/*
 * Fills a row with a customer advertisement, much like the banner row but with an in-row image and
 * a skyscraper mode. create inflates list_customer_ad, the constructor looks up the card, image
 * and inquiry button, and bind casts the entry at the position to a CustomerAdItem. bind then sets
 * span, button label, card colour and inquiry button on each call, and loads the image only when
 * the item names a photo. An ad marked as skyscraper (IsSkyScrapperAd of 1) occupies a single
 * column of a staggered grid and gets a different inquiry label.
 */
package com.meldetix.mandsaurnews.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.CustomerAdItem;
import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;
import com.meldetix.mandsaurnews.utils.Utils;
import com.meldetix.mandsaurnews.utils.graphics.DeviceDimensionsHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class CustomerAdViewHolder extends RecyclerView.ViewHolder {

    public CardView cvRow;
    public ImageView ivPhoto;
    public Button btnInquiry;
    /**
     * Static, so it is shared by all holders of this class and holds the context of the latest
     * bind.
     */
    public static Context mCtx;

    //Constructor to initialize all the view elements
    public CustomerAdViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        ivPhoto = view.findViewById(R.id.photo);
        btnInquiry = view.findViewById(R.id.btnInquiry);
    }

    //Method for creating object for this class
    public static CustomerAdViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_customer_ad, parent, false);
        return new CustomerAdViewHolder(view);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(Context context, CustomerAdViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        mCtx = context;
        final CustomerAdItem item = (CustomerAdItem) allItemsInSection.get(position);

        // View type 2 means the parent uses a StaggeredGridLayoutManager, so these LayoutParams
        // can be cast.
        if (viewType == 2) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

            // A skyscraper ad stays in one column beside other cards; any other ad spans the full
            // width.
            if (item.getIsSkyScrapperAd() == 1) {
                layoutParams.setFullSpan(false);
            } else {
                layoutParams.setFullSpan(true);
            }
        }


        // Only view types 1 and 2 distinguish skyscraper ads by label; other view types always get
        // inquire_us_about_ad.
        if (viewType == 1 || viewType == 2) {
            if (item.getIsSkyScrapperAd() == 1) {
                holder.btnInquiry.setText(R.string.inquire_us);

            } else {
                holder.btnInquiry.setText(R.string.inquire_us_about_ad);
            }
        } else {
            holder.btnInquiry.setText(R.string.inquire_us_about_ad);
        }

        if (item.getIsHighlight() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }


        // Requested only when the photo name is non-empty and not the text "null"; otherwise the
        // image view is left untouched.
        if (item.getPhotoPath().length() > 0 && !"null".equals(item.getPhotoPath())) {
            String imageUrl = "http://media.newsportal.example/img/inrowadimage/" + item.getPhotoPath();

            try {
                int width = DeviceDimensionsHelper.getDisplayWidth(context);
                // Integer.MIN_VALUE is Glide's original-size marker, so only the width is fixed to
                // the display width; a random placeholder colour shows until the load ends, and
                // grey on failure.
                RequestOptions options = new RequestOptions()
                        .override(width, Integer.MIN_VALUE)
                        .placeholder(new ColorDrawable(Color.parseColor(Utils.generateColor(new Random()))))
                        .error(new ColorDrawable(Color.GRAY))
                        .fallback(new ColorDrawable(Color.BLACK));
                Glide.with(context)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(holder.ivPhoto);
            } catch (Exception e) {

            }
        }


        // Visibility is reset each bind, and the listener captures this item so the enquiry dialog
        // gets this ad's id and AdFor.
        if (item.getIsInquiryFormRequired() == 1) {
            holder.btnInquiry.setVisibility(View.VISIBLE);
            holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerAdEnquiryUtil.showEnquiryDialog(context, item.getAdId(), item.getAdFor());
                }
            });
        } else {
            holder.btnInquiry.setVisibility(View.GONE);
        }


    }
}
