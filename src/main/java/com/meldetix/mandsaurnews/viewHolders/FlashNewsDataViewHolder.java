/*
 * Fills a flash-news card with headline, category, HTML body, optional cover photo and share, like
 * and dislike counters. create inflates list_item_flash_news, and bind casts the entry at the
 * position to a FlashNewsItem, sets icons, span, card colour and texts, formats each counter with
 * K or M, and starts a Glide load for the photo. The three icon listeners record a tap through
 * DatabaseUtil.setCount and raise the shown counter by one; the share listener also builds a
 * plain-text share intent and opens a chooser. View type 4 sets only the headline of the two text
 * fields above the counters, and view type 2 means a staggered-grid parent.
 */
package com.meldetix.mandsaurnews.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.FlashNewsItem;
import com.meldetix.mandsaurnews.utils.Utils;
import com.meldetix.mandsaurnews.utils.database.DatabaseUtil;
import com.meldetix.mandsaurnews.utils.graphics.DeviceDimensionsHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class FlashNewsDataViewHolder extends RecyclerView.ViewHolder {

    public TextView tvHeadLine, tvDateReporter, tvFlashNews;
    public ImageView ivPhoto, ivShare, ivLike, ivDislike;
    public TextView tvShare, tvLike, tvDislike;
    public CardView cvRow;

    //Constructor to initialize all the view elements
    public FlashNewsDataViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        tvHeadLine = view.findViewById(R.id.tvHeadLine);
        tvDateReporter = view.findViewById(R.id.tvDateReporter);
        tvFlashNews = view.findViewById(R.id.tvFlashNews);
        ivPhoto = view.findViewById(R.id.photo);
        ivShare = view.findViewById(R.id.ivShare);
        tvShare = view.findViewById(R.id.tvShare);
        ivLike = view.findViewById(R.id.ivLike);
        tvLike = view.findViewById(R.id.tvLike);
        ivDislike = view.findViewById(R.id.ivDislike);
        tvDislike = view.findViewById(R.id.tvDislike);
    }

    //Method for creating object for this class
    public static FlashNewsDataViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_flash_news, parent, false);
        return new FlashNewsDataViewHolder(view);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(final Context mContext, final FlashNewsDataViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, final int viewType) {
        final FlashNewsItem item = (FlashNewsItem) allItemsInSection.get(position);
        //setting share, like and dislike icons using IconicsDrawable
        holder.ivShare.setImageDrawable(new IconicsDrawable(mContext, GoogleMaterial.Icon.gmd_share).actionBar().color
                (Color.parseColor("#ea7575")));
        // The three icons are rebuilt on every bind with the same action-bar size and tint.
        holder.ivLike.setImageDrawable(new IconicsDrawable(mContext, GoogleMaterial.Icon.gmd_thumb_up).actionBar().color
                (Color.parseColor("#ea7575")));
        holder.ivDislike.setImageDrawable(new IconicsDrawable(mContext, GoogleMaterial.Icon.gmd_thumb_down).actionBar().color
                (Color.parseColor("#ea7575")));

        // Unlike the ad rows, a flash-news card in the staggered grid takes a single column.
        if (viewType == 2) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(false);
        }

        // Breaking flash news (a value of 1) tints the card with the item's colour string; all
        // other cards are white.
        if (item.getIsBreakingFlashNews() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }


        holder.tvHeadLine.setText(item.getHeadline());

        // For view type 4 the category and body are not written, so those views keep their earlier
        // text.
        if (viewType != 4) {
            holder.tvDateReporter.setText(item.getCategory());
            // Html.fromHtml turns the item's HTML body into styled text.
            holder.tvFlashNews.setText(Html.fromHtml(item.getFlashNews()));
        }

        //If share is at least 1000 and below 1000000, divide by 1000 and put K
        if (item.getShare() >= 1000 && item.getShare() < 1000000) {
            // Two-decimal rounding, e.g. 1234 becomes 1.234, Math.round(123.4) is 123, giving
            // "1.23K"; 2000 gives "2.0K", since String.valueOf of a double keeps one decimal.
            double share = item.getShare().doubleValue() / 1000.0;
            double roundedShare = (double) Math.round(share * 100) / 100;
            holder.tvShare.setText(String.valueOf(roundedShare) + "K");
        }
        //If share is at least 1000000, divide by 1000000 and put M
        else if (item.getShare() >= 1000000) {
            // Same rounding in millions, e.g. 2500000 becomes 2.5 and shows as "2.5M".
            double share = item.getShare().doubleValue() / 1000000.0;
            double roundedShare = (double) Math.round(share * 100) / 100;
            holder.tvShare.setText(String.valueOf(roundedShare) + "M");
        } else {
            // Counts below 1000 are shown as the plain number, e.g. 999.
            holder.tvShare.setText(String.valueOf(item.getShare()));
        }

        //If like is at least 1000 and below 1000000, divide by 1000 and put K
        if (item.getLike() >= 1000 && item.getLike() < 1000000) {
            // Likes use the same thresholds and rounding as shares, e.g. 45678 shows as "45.68K".
            double like = item.getLike().doubleValue() / 1000.0;
            double roundedLike = (double) Math.round(like * 100) / 100;
            holder.tvLike.setText(String.valueOf(roundedLike) + "K");
        }
        //If like is at least 1000000, divide by 1000000 and put M
        else if (item.getLike() >= 1000000) {
            double like = item.getLike().doubleValue() / 1000000.0;
            double roundedLike = (double) Math.round(like * 100) / 100;
            holder.tvLike.setText(String.valueOf(roundedLike) + "M");
        } else {
            holder.tvLike.setText(String.valueOf(item.getLike()));
        }

        //If dislike is at least 1000 and below 1000000, divide by 1000 and put K
        if (item.getDislike() >= 1000 && item.getDislike() < 1000000) {
            // Dislikes follow the same rule, e.g. 1005 becomes 1.005, Math.round(100.5) is 101, so
            // "1.01K".
            double dislike = item.getDislike().doubleValue() / 1000.0;
            double roundedDislike = (double) Math.round(dislike * 100) / 100;
            holder.tvDislike.setText(String.valueOf(roundedDislike) + "K");
        }
        //If dislike is at least 1000000, divide by 1000000 and put M
        else if (item.getDislike() >= 1000000) {
            double dislike = item.getDislike().doubleValue() / 1000000.0;
            double roundedDislike = (double) Math.round(dislike * 100) / 100;
            holder.tvDislike.setText(String.valueOf(roundedDislike) + "M");
        } else {
            holder.tvDislike.setText(String.valueOf(item.getDislike()));
        }


        //If there is no cover photo, hide the image view
        if (item.getCoverPhoto().length() < 1 || "null".equals(item.getCoverPhoto())) {
            // Visibility is set in both branches, so a recycled card regains its image view when
            // the new item has a photo.
            holder.ivPhoto.setVisibility(View.GONE);
        } else {
            holder.ivPhoto.setVisibility(View.VISIBLE);

            String imageUrl = "http://media.newsportal.example/img/flashnewsimage/" + item.getCoverPhoto();
            try {
                int width = DeviceDimensionsHelper.getDisplayWidth(mContext);
                // Integer.MIN_VALUE is Glide's original-size marker, so the width matches the
                // display while the height is not forced.
                RequestOptions options = new RequestOptions()
                        .override(width, Integer.MIN_VALUE)
                        .placeholder(new ColorDrawable(Color.parseColor(Utils.generateColor(new Random()))))
                        .error(new ColorDrawable(Color.GRAY))
                        .fallback(new ColorDrawable(Color.BLACK));
                Glide.with(mContext)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(holder.ivPhoto);
            } catch (Exception e) {

            }
        }

        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the like under the key flash_news_like, then shows the bound count plus
                // one as a plain number: a card showing "1.5K" for 1500 changes to "1501". The
                // item itself is not updated, so further taps show the same value.
                DatabaseUtil.setCount(mContext, item.getFlashNewsId(), "flash_news_like");
                Long like = item.getLike() + 1;
                holder.tvLike.setText(like.toString());
            }
        });
        holder.ivDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as a like, recorded under flash_news_dislike.
                DatabaseUtil.setCount(mContext, item.getFlashNewsId(), "flash_news_dislike");
                Long dislike = item.getDislike() + 1;
                holder.tvDislike.setText(dislike.toString());
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share count is recorded and raised on screen like a like, before the share
                // sheet opens.
                DatabaseUtil.setCount(mContext, item.getFlashNewsId(), "flash_news_share");
                Long share = item.getShare() + 1;
                holder.tvShare.setText(share.toString());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own task in
                // the recent apps list.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                // The shared text is the headline, a blank line, the rendered body and then a
                // fixed Hindi message pointing readers to the website and the app's store page.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, item.getHeadline() + "\n\n" + Html.fromHtml(item.getFlashNews())
                        + "\n\nअन्य उपयोगी सलाह एवं लेख प\u095Dने के लिये हमारी वेबसाईट \n" +
                        "http://www.newsportal.example देखें \n\n" +
                        "अथवा प्ले स्टोर से हमारी एप \n" +
                        "https://play.google.com/store/apps/details?id=com.example.newsportal डाऊनलोड करें |");
                // Started through the tapped view's context, so the chooser always appears even if
                // the user has set a default app.
                view.getContext().startActivity(Intent.createChooser(sharingIntent, "Share Tip!"));
            }
        });

    }
}
