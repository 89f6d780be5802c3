package com.meldetix.mandsaurnews;

import android.content.Intent;
import android.view.View;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

class NewsDetailActivity$5 implements View.OnClickListener {
    final /* synthetic */ NewsDetailActivity this$0;
    final /* synthetic */ String val$videoID;

    NewsDetailActivity$5(NewsDetailActivity this$0, String str) {
        this.this$0 = this$0;
        this.val$videoID = str;
    }

    @Override
    public void onClick(View v) {
        // Starts playback at 0 ms, with autoplay and lightbox mode both on, for the captured video
        // ID.
        this.this$0.startActivity(YouTubeStandalonePlayer.createVideoIntent(this.this$0, "YOUR_YOUTUBE_API_KEY", this.val$videoID, 0, true, true));
    }
}
