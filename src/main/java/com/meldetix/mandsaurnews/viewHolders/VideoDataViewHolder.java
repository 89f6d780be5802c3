package com.meldetix.mandsaurnews.viewHolders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.VideoItem;

import java.util.ArrayList;

/**
 * In this class layout and views of the row elements are instantiated and initialized.
 */
public class VideoDataViewHolder extends RecyclerView.ViewHolder {

    public TextView tvHeadLine, tvDateReporter;
    public YouTubeThumbnailView youTubeThumbnailView;
    public ImageView btnYoutubePlayer;
    public CardView cvRow;

    //Constructor to initialize all the view elements
    public VideoDataViewHolder(View view) {
        super(view);
        cvRow = view.findViewById(R.id.cvRow);
        tvHeadLine = view.findViewById(R.id.tvHeadLine);
        tvDateReporter = view.findViewById(R.id.tvDateReporter);
        youTubeThumbnailView = view.findViewById(R.id.youtube_thumbnail);
        btnYoutubePlayer = view.findViewById(R.id.btnYoutube_player);
    }

    /*
    In this method data will be set to the views and business logic will be implemented
     */
    public static void bind(Context mContext, VideoDataViewHolder holder,
                            ArrayList<Object> allItemsInSection, int position, int viewType) {
        // The entry at this position must be a VideoItem.
        VideoItem item = (VideoItem) allItemsInSection.get(position);

        if (item.getIsHighlighted() == 1) {
            holder.cvRow.setCardBackgroundColor(Color.parseColor(item.getHighlightColor()));
        } else {
            holder.cvRow.setCardBackgroundColor(Color.WHITE);
        }
        holder.tvHeadLine.setText(item.getHeadline());
        holder.tvDateReporter.setText(item.getReporterName() + " | " + item.getReportedDate());
        showVideo(mContext, holder.youTubeThumbnailView, holder.btnYoutubePlayer, item.getYouTubeVideoId());
    }

    /**
     * Points the thumbnail at the YouTube video and lets the play button open it in the
     * standalone player. The context must be an Activity.
     */
    public static void showVideo(final Context mContext, YouTubeThumbnailView thumbnailView, ImageView btnPlay, final String videoId) {
        thumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView view, final YouTubeThumbnailLoader loader) {
                // The row has no end of its own, so the loader is released once it is done.
                loader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
                        loader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        loader.release();
                    }
                });
                loader.setVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(YouTubeStandalonePlayer.createVideoIntent((Activity) mContext, "YOUR_YOUTUBE_API_KEY", videoId, 0, true, true));
            }
        });
    }
}
