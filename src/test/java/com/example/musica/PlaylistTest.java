/*
 * Drives the playlist screens against a local HTTP server that answers playlistItems requests.
 * Each test starts the server on a free port, starts the app from its launcher, and only then
 * points Splahsmm.api_url at the server. openList taps Home's online entry and follows to
 * DataVideo. It holds the AsyncTask fetch, runs it on a plain thread, and checks that the adapter
 * is still empty before the main thread takes the result. It then waits for the progress dialog to
 * close. Because App.start reruns the launcher, settings a test changes are reloaded from
 * resources in the next test.
 */
package com.example.musica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import youtube.YouTubeDataApi;

/** The playlist screens, against the YouTube Data API stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /**
     * The titles in playlist order; the quoted word in the second title checks that the JSON
     * escaping reaches the rows intact.
     */
    private static final List<String> TITLES = Arrays.asList("Morning Rain", "Harbor Lights \"Live\"", "Dunes at Dusk");

    /**
     * Receives the runnables that AsyncTask would have executed, in the order they were started.
     */
    private static final List<Runnable> held = new ArrayList<>();

    private HttpServer api;
    private Home home;

    @Before
    public void startApp() throws Exception {
        api = YouTubeDataApi.start(0);
        home = App.start();
        // Set after App.start, because the launcher copies api_url from resources and would
        // overwrite an earlier value.
        Splahsmm.api_url = YouTubeDataApi.base(api);
    }

    @After
    public void stopApi() {
        api.stop(0);
    }

    private DataVideo openList() throws InterruptedException {
        holdFetches();
        home.findViewById(R.id.online).performClick();
        DataVideo list = App.follow(home, DataVideo.class);
        // The background part has already finished, so 0 here shows the rows are filled only once
        // the main thread handles the result.
        assertEquals(0, rowsWhenFetched(list.recView));
        // waitFor gives up silently after 500 rounds of 10 ms, about 5 s, so a stuck fetch shows
        // up in the assertions that follow.
        App.waitFor(() -> !list.mProgressDialog.isShowing());
        return list;
    }

    /** Holds back the fetches started from here on, until {@link #rowsWhenFetched}. */
    private static void holdFetches() {
        held.clear();
        // From here on, an AsyncTask is added to held instead of being run, so held.get(0) is the
        // first fetch started.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
    }

    /**
     * Runs the held fetch to its end and counts the rows that the adapter had before the main
     * thread took its result.
     */
    private static int rowsWhenFetched(RecyclerView list) throws InterruptedException {
        // The default executor comes back first, so later fetches, such as a refresh, run without
        // being held.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // The task runs and is joined off the main thread while the main looper stays idle.
        Thread fetch = new Thread(held.get(0));
        fetch.start();
        fetch.join();
        return list.getAdapter().getItemCount();
    }

    @Test
    public void listShowsPlaylistAndBanner() throws Exception {
        DataVideo list = openList();

        assertEquals(TITLES, App.texts(list.recView, R.id.title_vid));
        assertFalse(list.mProgressDialog.isShowing());
        ViewGroup banner = list.findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // No App.start runs between here and the second openList, so this value stays in place for
        // the second screen.
        Splahsmm.active = "fb";
        banner = openList().findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void refreshFetchesAgain() throws Exception {
        DataVideo list = openList();
        Toolbar toolbar = list.findViewById(R.id.toolBar);

        // Runs the refresh item's handler as a menu tap would; true means an item with that id was
        // found.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.refresh, 0));
        // This fetch is not held, so the dialog is already up when the handler returns.
        assertTrue(list.mProgressDialog.isShowing());
        App.waitFor(() -> !list.mProgressDialog.isShowing());

        assertEquals(TITLES, App.texts(list.recView, R.id.title_vid));
    }

    @Test
    public void tappedRowPlaysInYTPlay() throws Exception {
        DataVideo list = openList();

        App.tap(list.recView, App.found(list.recView, R.id.title_vid).get(1));

        YTPlay player = App.follow(list, YTPlay.class);
        // Row 1 is the second playlist entry, so its video id must arrive as the url extra and be
        // the id the player loads.
        assertEquals("vid-harbor02", player.getIntent().getStringExtra("url"));
        assertEquals("vid-harbor02", ((TextView) player.findViewById(R.id.youtube_view)).getText().toString());
        // The back key's down must be consumed, and its up must then finish the player screen.
        assertTrue(player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    @Test
    public void miniVideoPlaysAndListsPlaylist() throws Exception {
        // MiniVideo is built directly with a url extra instead of being reached from Home.
        Intent intent = new Intent(home, MiniVideo.class).putExtra("url", "vid-dunes003");
        holdFetches();
        MiniVideo mini = Robolectric.buildActivity(MiniVideo.class, intent).setup().get();
        assertEquals(0, rowsWhenFetched(mini.recView));
        App.waitFor(() -> !mini.mProgressDialog.isShowing());

        assertEquals("vid-dunes003", ((TextView) mini.findViewById(R.id.youtube_view)).getText().toString());
        assertEquals(TITLES, App.texts(mini.recView, R.id.title_vid));

        App.tap(mini.recView, App.found(mini.recView, R.id.title_vid).get(0));
        assertEquals("vid-morning1", App.follow(mini, YTPlay.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void failedFetchLeavesListEmpty() throws Exception {
        // An empty key makes the server answer 400. A non-empty key with an unknown playlist
        // answers 404. In both cases the list must stay empty and the dialog must close.
        Splahsmm.yutubekey = "";
        DataVideo list = openList();
        assertEquals(0, App.texts(list.recView, R.id.title_vid).size());
        assertFalse(list.mProgressDialog.isShowing());

        Splahsmm.yutubekey = "key";
        // PLunknown passes the server's id pattern, but it has no playlist file, so this takes the
        // 404 branch.
        Splahsmm.artist_list = "PLunknown";
        list = openList();
        assertEquals(0, App.texts(list.recView, R.id.title_vid).size());
        assertFalse(list.mProgressDialog.isShowing());
    }
}
