package com.example.musica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Walks the app as a person does: from its launcher, screen to screen, tapping and reading. */
final class App {

    private App() {
    }

    /** Starts the launcher and returns the screen it opens. */
    static Home start() {
        return follow(Robolectric.buildActivity(Splahsmm.class).setup().get(), Home.class);
    }

    /** Starts the screen that {@code from} asked for, which must be {@code next}. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
