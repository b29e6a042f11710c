/*
 * Draws the start screen under a transparent status bar and binds its two tap areas. Nothing else
 * happens until one of them is tapped.
 */
package com.example.musica;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen with two entries: one opens DataVideo, the video list, the other shows the privacy
 * policy dialog.
 */
public class Home extends AppCompatActivity {

    RelativeLayout data_app,data_pravacy;

    ImageView header,menu1,menu2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 21 and later only: the content extends under the status bar, and the bar is made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Comes after the window flags. The views looked up below exist only once this layout is
        // inflated.
        setContentView(R.layout.home);


        // Both lookups must find their views, because click listeners are set on them directly
        // without a null check.
        data_app=(RelativeLayout) findViewById(R.id.online);
        data_pravacy=(RelativeLayout) findViewById(R.id.pravacy);




        data_pravacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnPravacy();
            }
        });


        data_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnApp();
                }
            });

    }

    public void btnApp()
    {
        // An explicit intent with no extras, so DataVideo takes its playlist and key from
        // Splahsmm.
        Intent i = new Intent(this,DataVideo.class);
        startActivity(i);
    }




    private static InterstitialAd interstitialAd;

    private static com.facebook.ads.InterstitialAd interstitialFb;


    private void btnPravacy(){
        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");

        // Html.fromHtml turns the bold, underline and line-break tags into styled text that the
        // dialog can show.
        alertbox2.setMessage(Html.fromHtml("<html><b>1.</b> Music provided by <b>SoundCloud</b> (http://www.soundcloud.com). All the songs, which are available through this application, is intended only for the use of your personal non-commercial use, you can see <u>Privacy Policy SoundCloud</u> (https://soundcloud.com/pages/privacy).<br/><br/><b>2.</b> Because the music is from the writers who give their music for free, you will not find any commercial music here. Please do not give negative ratings just because you do not find what you want.<br/><br/><b>3.</b>This application uses of the SoundCloud API, please see their <u>API Terms of Use</u> (https://developers.soundcloud.com/docs/api/terms-of-use)</a></html>"));

        // The listener does nothing, yet pressing Ok still closes the dialog, because AlertDialog
        // buttons dismiss it by default.
        alertbox2.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });


        // A new dialog is built and shown on every tap, and no reference to it is kept.
        Dialog mDialog = alertbox2.create();
        mDialog.show();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key gets the default handling, so back closes this screen.
        return super.onKeyDown(keyCode, event);
    }







}
