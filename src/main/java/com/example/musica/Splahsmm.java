package com.example.musica;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: reads the app's settings from string resources into the statics the other screens
 * read, then opens Home.
 */
public class Splahsmm extends Activity {

    /**
     * Loaded on every launch; tests overwrite them afterwards, so they hold the last value set.
     */
    public static String active;
    public static String ads_banner;
    public static String artist_list;
    public static String yutubekey;
    public static String api_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        active = getString(R.string.active);
        ads_banner = getString(R.string.ads_banner);
        artist_list = getString(R.string.artist_list);
        yutubekey = getString(R.string.yutubekey);
        api_url = getString(R.string.api_url);

        startActivity(new Intent(this, Home.class));
        // Finished at once, so Back from Home never returns here.
        finish();
    }
}
