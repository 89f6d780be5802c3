package com.meldetix.mandsaurnews.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.VideoAdItem;
import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;

import java.util.ArrayList;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class VideoAdViewHolder extends RecyclerView.ViewHolder {

    public CardView cvRow;
    public YouTubeThumbnailView youTubeThumbnailView;
    public ImageView btnYoutubePlayer;
    public Button btnInquiry;

    //Constructor to initialize all the view elements
    public VideoAdViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        youTubeThumbnailView = view.findViewById(R.id.youtube_thumbnail);
        btnYoutubePlayer = view.findViewById(R.id.btnYoutube_player);
        btnInquiry = view.findViewById(R.id.btnInquiry);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(final Context context, VideoAdViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        // The entry at this position must be a VideoAdItem.
        final VideoAdItem item = (VideoAdItem) allItemsInSection.get(position);

        if (item.getIsHighlight() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }
        VideoDataViewHolder.showVideo(context, holder.youTubeThumbnailView, holder.btnYoutubePlayer, item.getYouTubeVideoId());

        // The click listener captures this row's item, so the dialog gets this video ad's id and
        // adFor.
        if (item.getIsInquiryFormRequired() == 1) {
            holder.btnInquiry.setVisibility(View.VISIBLE);
            holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerAdEnquiryUtil.showEnquiryDialog(context, item.getVideoAdId(), item.getAdFor());
                }
            });
        } else {
            holder.btnInquiry.setVisibility(View.GONE);
        }
    }
}
