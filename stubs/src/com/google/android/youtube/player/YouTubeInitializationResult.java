/*
 * Plain stand-in for the enum of the same name in the YouTube Android Player API, which no Maven
 * registry serves. No player is rebuilt here.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR
}
