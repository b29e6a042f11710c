// Stand-in for the YouTube Android Player API's player view, which plays nothing: initialize hands
// the listener a player at once, and the player shows the id of the video it loads as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // wasRestored is always false, even where the library restores a player.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void loadVideo(String videoId) {
                setText(videoId);
            }
        }, false);
    }
}
