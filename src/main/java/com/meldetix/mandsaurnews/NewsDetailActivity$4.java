package com.meldetix.mandsaurnews;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Once the thumbnail view has initialized, this points its loader at the captured video and
 * attaches the listener that reveals the thumbnail views. The activity keeps the loader to release
 * it when destroyed.
 */
class NewsDetailActivity$4 implements YouTubeThumbnailView.OnInitializedListener {
    final /* synthetic */ NewsDetailActivity this$0;
    final /* synthetic */ YouTubeThumbnailLoader.OnThumbnailLoadedListener val$thumbnailLoadedListener;
    final /* synthetic */ String val$videoID;

    NewsDetailActivity$4(NewsDetailActivity this$0, String str, YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener) {
        this.this$0 = this$0;
        this.val$videoID = str;
        this.val$thumbnailLoadedListener = onThumbnailLoadedListener;
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
        this.this$0.thumbnailLoader = thumbnailLoader;
        thumbnailLoader.setVideo(this.val$videoID);
        thumbnailLoader.setOnThumbnailLoadedListener(this.val$thumbnailLoadedListener);
    }

    /**
     * Failure does nothing here, so the loaded listener is never attached and will never make the
     * thumbnail views visible.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
    }
}
