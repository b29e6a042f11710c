/*
 * Plays one video at the top of the screen and lists the playlist's videos below it. onCreate
 * reads the "url" extra and initialises the YouTube player, whose success callback loads that
 * value. It then fills vidList through FetchData, the same way DataVideo does. Tapping a row opens
 * a separate YTPlay screen rather than switching this screen's player. The class extends
 * YouTubeBaseActivity because YouTubePlayerView must be hosted by one.
 */
package com.example.musica;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniVideo extends YouTubeBaseActivity{


    private com.google.android.gms.ads.AdView mAdView;
    public com.google.android.gms.ads.AdView adView;
    public com.facebook.ads.AdView fbView;
    private RelativeLayout banner;

    private YouTubePlayerView youTubePlayerView;

    RecyclerView recView;

    String API;
    String playlist;

    private List<Object>vidList=new ArrayList<>();
    String vid_url;
    private String id;

    private RecyclerView.Adapter adapter;

    ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ytplayerm);

        // The starting intent must carry a "url" string extra. Without any extras, getExtras
        // returns null and onCreate fails here.
        id = getIntent().getExtras().getString("url");


        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        // Called only after id is set, because the success callback reads id when it loads the
        // video.
        initializeYoutubePlayer();

        // Read once, like in DataVideo, and used by every fetch this screen makes.
        playlist = Splahsmm.artist_list;
        API = Splahsmm.yutubekey;

        recView = (RecyclerView) findViewById(R.id.recView_Video);
        recView.setHasFixedSize(true);

        recView.setLayoutManager(new LinearLayoutManager(this));
        recView.setItemAnimator(new DefaultItemAnimator());

        //asign Received list to adapter class
        adapter = new VideoApdater(this,vidList);
        recView.setAdapter(adapter);

        recView.addOnItemTouchListener(new RecTouchListener(this, recView, new RecTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                //get selected recyclerView Item from List
                video vid = (video) vidList.get(position);

                vid_url = vid.getVideo_url();
                // The video already playing in this screen's player is left as it is.
                action();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        new FetchData().execute();

    }




    public void action()
    {
        Intent i = new Intent(getApplicationContext(),YTPlay.class);
        i.putExtra("url",vid_url);

        startActivity(i);
    }


    private void initializeYoutubePlayer(){
        // Initialisation is asynchronous. Later, the listener receives either a ready player or a
        // failure result.
        youTubePlayerView.initialize(Splahsmm.yutubekey, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // When wasRestored is true, the player has restored its own state, so loading the
                // video again is skipped.
                if (! wasRestored) {

                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.loadVideo(id);
                }
            }


            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // The failure is only shown to the user as text, and initialisation is not
                // retried.
                Toast.makeText(MiniVideo.this, youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Same fetch as in DataVideo: first page of at most 50 playlist items, fetched off the UI thread
     * and appended to vidList on it.
     */
    private class FetchData extends AsyncTask<Void,Void,Void>{
        String data ="";
        String title="";
        String thumbnail="";
        String videoId="";
        video video;
        List<Object> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(MiniVideo.this);
            mProgressDialog.setIndeterminate(false);
            // setCancelable is not called here, so back can close this dialog while the fetch goes
            // on. The list is still filled when the task finishes.
            mProgressDialog.setMessage("Loading playlist ...");

            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params){
            try{
                // The same request as in DataVideo: the first page only, at most 50 items.
                URL url = new URL(Splahsmm.api_url + "playlistItems?part=snippet&playlistId=" + playlist + "&key=" + API+"&maxResults=50");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while (line != null){
                    line = bufferedReader.readLine();
                    data = data + line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                try{

                    JSONObject playList = new JSONObject(data);
                    JSONArray getParam = playList.getJSONArray("items");

                    for(int i = 0; i < getParam.length(); i++){
                        JSONObject paramItems = getParam.getJSONObject(i).getJSONObject("snippet");

                        title = paramItems.getString("title");
                        JSONObject getThumbnails = paramItems.getJSONObject("thumbnails");

                        JSONObject getMedium = getThumbnails.getJSONObject("medium");
                        thumbnail = getMedium.getString("url");

                        JSONObject getResourceid = paramItems.getJSONObject("resourceId");
                        videoId = getResourceid.getString("videoId");

                        video = new video(title,videoId,thumbnail);
                        // Kept apart from vidList, which the adapter reads on the UI thread, until
                        // onPostExecute.
                        fetched.add(video);
                        Log.d("Video Title",title);
                    }

                }catch (JSONException e){
                    // Failures are only logged. onPostExecute still closes the dialog and appends
                    // whatever items were parsed.
                    e.printStackTrace();
                }
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Appended on the UI thread, then announced, so the adapter's count matches the list
            // before the next layout.
            vidList.addAll(fetched);
            adapter.notifyDataSetChanged();
            mProgressDialog.dismiss();
        }


    }









}
