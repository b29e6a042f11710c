/*
 * Shows the videos of one playlist as a scrolling list and opens a player screen for the tapped
 * video. onCreate makes the status bar transparent, adds a banner ad from one of two ad libraries,
 * and connects a RecyclerView to a VideoApdater that reads vidList directly. It then starts a
 * FetchData task, which downloads the playlist JSON off the UI thread and appends the parsed video
 * objects on it. A tap stores the chosen video's URL in vid_url, and action() hands it to YTPlay.
 * The refresh menu item empties the list and fetches again.
 */
package com.example.musica;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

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

public class DataVideo extends AppCompatActivity {


    public AdView adView;
    public com.facebook.ads.AdView fbView;
    private RelativeLayout banner;

    RecyclerView recView;

    String API;
    String playlist;

    /**
     * The adapter reads this same list, so change it only on the UI thread and follow each change
     * with a notify call. Only video objects are ever added, and both the click handler and the
     * adapter cast every element to video.
     */
    private List<Object> vidList =new ArrayList<>();
    String vid_url;
    private String id;

    private RecyclerView.Adapter adapter;

    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_video);

        // Runs on API 21 and later, where setStatusBarColor exists. The layout is drawn under the
        // status bar, and older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect with this flag. A transparent colour lets the
            // layout show through the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.data_video);

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);


        // Banner Ads
        banner = (RelativeLayout) findViewById(R.id.adViewContainer);
        // Only the exact value "fb" picks the com.facebook.ads banner, and any other value picks
        // the AdMob AdView. Splahsmm.active must be non-null, because equals is called on it.
        if(Splahsmm.active.equals("fb")){
            fbView = new com.facebook.ads.AdView(this, Splahsmm.ads_banner, AdSize.BANNER_HEIGHT_50);
            banner.addView(fbView);
            fbView.loadAd();
        }else{
            adView = new AdView(this);
            adView.setAdUnitId(Splahsmm.ads_banner);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            banner.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }


        // Read once here, and FetchData uses these copies.
        playlist = Splahsmm.artist_list;
        API = Splahsmm.yutubekey;

        recView = (RecyclerView) findViewById(R.id.recView_Video);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
        // changes need no re-layout of the view itself.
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

                // position indexes vidList directly, so it is valid only while the list matches
                // what the adapter last reported.
                vid_url = vid.getVideo_url();
                action();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Each run appends to vidList; Refresh empties it first, so entries are not duplicated.
        new FetchData().execute();

    }

    public void action()
    {
        Intent i = new Intent(getApplicationContext(),YTPlay.class);
        // YTPlay reads this value back under the same "url" key and passes it to loadVideo, so the
        // two keys must match.
        i.putExtra("url",vid_url);

        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        if(item.getItemId()== R.id.refresh)
        {
            // Empties the list first, so the fetch shows the playlist once.
            vidList.clear();
            // Reported at once, so the RecyclerView drops its rows instead of binding positions
            // that no longer exist in the emptied list.
            adapter.notifyDataSetChanged();
            // A new task each time, because one AsyncTask instance can be executed only once.
            new FetchData().execute();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }


    /**
     * Downloads up to 50 playlist items on a background thread, and appends one video per item to
     * vidList in onPostExecute, on the UI thread with onPreExecute.
     */
    private class FetchData extends AsyncTask<Void,Void,Void> {
        /**
         * These are per-task buffers. Each FetchData starts with empty data and an empty fetched
         * list, so the responses of two runs never mix.
         */
        String data ="";
        String title="";
        String thumbnail="";
        String videoId="";
        video video;
        List<Object> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(DataVideo.this);
            mProgressDialog.setIndeterminate(false);
            // Back cannot close the dialog, so it stays up until onPostExecute dismisses it,
            // whether the fetch succeeded or failed.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("Loading playlist ...");

            mProgressDialog.show();





        }

        @Override
        protected Void doInBackground(Void... params){
            try{
                // Only the first page is requested, with no page token, so at most 50 items come
                // back. playlist and API are appended as they are, so they must already be
                // URL-safe. With playlist P and key K, the query ends
                // playlistId=P&key=K&maxResults=50.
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

                    // Each item needs snippet.title, snippet.thumbnails.medium.url and
                    // snippet.resourceId.videoId. A missing key throws JSONException and ends the
                    // loop, but the items built before it stay in fetched.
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
                        // Kept apart from the list the adapter reads until onPostExecute.
                        fetched.add(video);
                        Log.d("Video Title",title);
                    }

                }catch (JSONException e){
                    // Failures are only logged. onPostExecute still runs, so the dialog closes and
                    // vidList gets whatever was parsed, possibly nothing.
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

            // Runs on the UI thread, so the adapter never sees vidList part-way through a change.
            vidList.addAll(fetched);
            adapter.notifyDataSetChanged();
            mProgressDialog.dismiss();


        }

    }








    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }



}
