/*
 * Plain stand-in for the class of the same name in the YouTube Android Player API, which no Maven
 * registry serves. No player is rebuilt here: no thumbnail is fetched, the listener is only told
 * that the video was set.
 */
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /**
     * Reports the video as loaded on the view's next message-loop turn, so a listener set right
     * after this call is still told.
     */
    public void setVideo(final String videoId) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    /** Drops the listener, so a thumbnail that loads after this is reported to no one. */
    public void release() {
        listener = null;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    public enum ErrorReason {
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
