package com.example.musica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Walks the app as a person does: from its launcher, screen to screen, tapping and reading. */
final class App {

    private App() {
    }

    /** Starts the launcher and returns the screen it opens. */
    static Home start() {
        // The launcher finishes at once; the test goes on from the Home it started.
        return follow(Robolectric.buildActivity(Splahsmm.class).setup().get(), Home.class);
    }

    /** Starts the screen that {@code from} asked for, which must be {@code next}. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        // getNextStartedActivity consumes the intent, so a second follow from one screen sees the
        // next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Runs the main looper until {@code done} holds, while background work goes on. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. On timeout it just returns and leaves the
        // failure to the caller's next assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The TextViews with this id under {@code root}, in layout order. */
    static List<TextView> found(View root, int id) {
        List<TextView> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(found(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts of the TextViews with this id under {@code root}, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : found(root, id)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** A finger's tap on the middle of {@code target}, delivered through {@code list}. */
    static void tap(View list, View target) {
        int[] listAt = new int[2];
        int[] targetAt = new int[2];
        list.getLocationInWindow(listAt);
        target.getLocationInWindow(targetAt);
        // Relative to the list: a row 200 px wide, 40 px from the list's left edge, is tapped at x
        // 140.
        float x = targetAt[0] - listAt[0] + target.getWidth() / 2f;
        float y = targetAt[1] - listAt[1] + target.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down, well short of a long press, so a GestureDetector
        // sees a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
