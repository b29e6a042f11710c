/*
 * Checks the first steps a user takes. The launcher copies each setting resource into the Splahsmm
 * statics, finishes itself and opens Home. Home's online entry starts DataVideo, and its privacy
 * entry opens a policy dialog that the Ok button closes.
 */
package com.example.musica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsSettingsAndOpensHome() {
        Splahsmm splash = Robolectric.buildActivity(Splahsmm.class).setup().get();

        assertEquals(splash.getString(R.string.active), Splahsmm.active);
        assertEquals(splash.getString(R.string.ads_banner), Splahsmm.ads_banner);
        assertEquals(splash.getString(R.string.artist_list), Splahsmm.artist_list);
        assertEquals(splash.getString(R.string.yutubekey), Splahsmm.yutubekey);
        assertEquals(splash.getString(R.string.api_url), Splahsmm.api_url);
        assertTrue(splash.isFinishing());
        // follow fails unless the next started screen is Home.
        App.follow(splash, Home.class);
    }

    @Test
    public void videosEntryOpensVideoList() {
        Home home = App.start();

        home.findViewById(R.id.online).performClick();

        // Only the intent is read here, and DataVideo is never built, so no playlist fetch is
        // made.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DataVideo.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyEntryShowsPolicyUntilOk() {
        Home home = App.start();

        home.findViewById(R.id.pravacy).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        // Ok is the neutral button, so BUTTON_NEUTRAL is the one fetched.
        Button ok = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
        // The button's dismiss is delivered as a message, so the looper must run before isShowing
        // turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
