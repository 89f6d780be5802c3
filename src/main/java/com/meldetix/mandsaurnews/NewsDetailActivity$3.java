package com.meldetix.mandsaurnews;

import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class NewsDetailActivity$3 implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final /* synthetic */ NewsDetailActivity this$0;

    NewsDetailActivity$3(NewsDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
        // The thumbnail and its overlay are shown together, and only once a thumbnail has actually
        // loaded.
        youTubeThumbnailView.setVisibility(View.VISIBLE);
        this.this$0._relativeLayout_over_youtube_thumbnail.setVisibility(View.VISIBLE);
    }

    /**
     * A load error changes no visibility, so both views keep their earlier state.
     */
    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
    }
}
