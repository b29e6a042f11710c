/*
 * A full-screen player for one video. onCreate reads the "url" extra and starts initialising the
 * YouTubePlayerView with the key from Splahsmm, and the success callback loads that value. The
 * interstitial fields are not touched by the code here.
 */
package com.example.musica;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YTPlay extends YouTubeBaseActivity{

    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd interstitialFb;

    private YouTubePlayerView youTubePlayerView;

    private String id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ytplayer);



        // Must be set before initializeYoutubePlayer runs, because the asynchronous success
        // callback reads it. An intent with no extras makes getExtras return null, and this line
        // then fails.
        id = getIntent().getExtras().getString("url");


        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        initializeYoutubePlayer();









    }


    private void initializeYoutubePlayer(){
        youTubePlayerView.initialize(Splahsmm.yutubekey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // When wasRestored is true, the player has restored its own video and position, so
                // loading again is skipped.
                if (! wasRestored) {

                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.loadVideo(id);
                }
            }


            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // The failure result is shown as text, and no retry follows.
                Toast.makeText(YTPlay.this, youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }






    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the player
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            finish();
            return true;
        }

        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }






}
