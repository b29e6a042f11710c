/*
 * Checks that each adapter shows its items' texts in order, and that the two clickable adapters
 * report the tapped row's position. Each test builds an adapter over fixed items and shows it
 * through show(). It then reads texts by view id with App.texts, and may tap a title with App.tap,
 * recording positions in tapped. JUnit creates a new instance for every test, so activity and
 * tapped start fresh each time.
 */
package com.example.musica;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The adapters the app offers its callers, each shown in a RecyclerView as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> tapped = new ArrayList<>();

    private RecyclerView show(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the posted layout pass run, so rows have sizes and places
        // before App.tap works out a point from them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void onAdapterShowsTracksAndReportsTaps() {
        OnAdapter adapter = new OnAdapter(activity, Arrays.asList(new Track("Night Drive", "12"), new Track("Low Tide", "7")));
        // The listener records only the position, so tapped holds exactly the positions reported,
        // in order.
        adapter.setOnItemClickListener((parent, view, position, id) -> tapped.add(position));
        RecyclerView list = show(adapter);

        assertEquals(Arrays.asList("Night Drive", "Low Tide"), App.texts(list, R.id.judul));
        assertEquals(Arrays.asList("12", "7"), App.texts(list, R.id.likes_count));
        // Taps the middle of the second title, so the single recorded position must be 1.
        App.tap(list, App.found(list, R.id.judul).get(1));
        assertEquals(Arrays.asList(1), tapped);
    }

    @Test
    public void offApdaterShowsTitlesAndReportsTaps() {
        OffApdater adapter = new OffApdater(activity, Arrays.asList(new Offline("Saved One"), new Offline("Saved Two")));
        adapter.setOnItemClickListener((parent, view, position, id) -> tapped.add(position));
        RecyclerView list = show(adapter);

        assertEquals(Arrays.asList("Saved One", "Saved Two"), App.texts(list, R.id.judul));
        App.tap(list, App.found(list, R.id.judul).get(0));
        assertEquals(Arrays.asList(0), tapped);
    }

    @Test
    public void videoAdapterShowsTitles() {
        // The path is resolved against the working folder, so the test expects to run from the
        // project folder, where the placeholder image file is found.
        String thumbnail = new File("stubs/youtube-data-api/thumbnail.png").getAbsolutePath();
        // videoAdapter takes a List<Object>, hence the element type here.
        List<Object> videos = Arrays.asList(new video("First Light", "vid-first0001", thumbnail), new video("Last Call", "vid-last00002", thumbnail));
        RecyclerView list = show(new videoAdapter(activity, videos));

        assertEquals(Arrays.asList("First Light", "Last Call"), App.texts(list, R.id.title_vid));
    }
}
