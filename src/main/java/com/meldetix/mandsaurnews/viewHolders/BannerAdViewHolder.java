/*
 * Fills a list or staggered-grid row with a banner advertisement. create inflates the row layout,
 * and the constructor looks up its card, image and inquiry button once; bind is then called for
 * each position, casts that list entry to a BannerAdItem and sets span, card colour, image and
 * inquiry button from it. Card colour and inquiry button are rewritten on each call, while the
 * image changes only when the item names a photo. Glide loads the image asynchronously, and the
 * inquiry button hands off to CustomerAdEnquiryUtil.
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
import com.meldetix.mandsaurnews.datamodel.BannerAdItem;
import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;
import com.meldetix.mandsaurnews.utils.Utils;
import com.meldetix.mandsaurnews.utils.graphics.DeviceDimensionsHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class BannerAdViewHolder extends RecyclerView.ViewHolder {

    public CardView cvRow;
    public ImageView ivPhoto;
    public Button btnInquiry;
    /**
     * Static, so every holder of this class shares it; it holds the context passed to the most
     * recent bind.
     */
    public static Context mCtx;

    //Constructor to initialize all the view elements
    public BannerAdViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        ivPhoto = view.findViewById(R.id.photo);
        btnInquiry = view.findViewById(R.id.btnInquiry);
    }

    //Method for creating object for this class
    public static BannerAdViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_banner_ad, parent, false);
        return new BannerAdViewHolder(view);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(Context context, BannerAdViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        mCtx = context;
        final BannerAdItem item = (BannerAdItem) allItemsInSection.get(position);

        // View type 2 means the row sits in a StaggeredGridLayoutManager, whose LayoutParams the
        // cast requires; a banner then spans every column.
        if (viewType == 2) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }

        if (viewType == 1 || viewType == 2) {
            holder.btnInquiry.setText(R.string.inquire_us_about_ad);
        } else {
            holder.btnInquiry.setText(R.string.inquire_us_about_ad);
        }


        // An IsHighlight of 1 tints the card with the item's colour string, which Color.parseColor
        // must accept; any other value resets the card to white.
        if (item.getIsHighlight() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }

        // The photo is requested only when its name is non-empty and is not the literal text
        // "null"; otherwise the image view is left as it was.
        if (item.getBannerPhoto().length() > 0 && !"null".equals(item.getBannerPhoto())) {
            String imageUrl = "http://media.newsportal.example/img/banneradimage/" + item.getBannerPhoto();
            try {
                int width = DeviceDimensionsHelper.getDisplayWidth(context);
                // Integer.MIN_VALUE is Glide's original-size marker, so the width is fixed to the
                // display width while the height is not forced; until the load ends the view shows
                // a colour from Utils.generateColor, and grey if the load fails.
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


        // Visibility and listener are set on each bind, and the listener captures this item, so
        // the dialog receives this banner's id and AdFor.
        if (item.getIsInquiryFormRequired() == 1) {
            holder.btnInquiry.setVisibility(View.VISIBLE);
            holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerAdEnquiryUtil.showEnquiryDialog(context, item.getBannerAdId(), item.getAdFor());
                }
            });
        } else {
            holder.btnInquiry.setVisibility(View.GONE);
        }
    }
}
