/*
 * Plain stand-in for the class of the same name in the YouTube Android Player API, which no Maven
 * registry serves. No player is rebuilt here: the intent just opens the video's web page in
 * whatever app handles it.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    public static final String EXTRA_START_TIME_MILLIS = "start_time_millis";
    public static final String EXTRA_AUTOPLAY = "autoplay";
    public static final String EXTRA_LIGHTBOX_MODE = "lightbox_mode";

    private YouTubeStandalonePlayer() {
    }

    /**
     * The activity and developer key are not used; the other arguments travel as extras.
     */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        intent.putExtra(EXTRA_START_TIME_MILLIS, timeMillis);
        intent.putExtra(EXTRA_AUTOPLAY, autoplay);
        intent.putExtra(EXTRA_LIGHTBOX_MODE, lightboxMode);
        return intent;
    }
}
