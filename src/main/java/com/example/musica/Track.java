package com.example.musica;

/**
 * A song shown by OnAdapter; the like count is kept as text so TextView.setText shows it.
 */
public class Track {
    private final String songTitle;
    private final String likes_count;

    /**
     * Nothing is checked; the count is shown as given, e.g. "12".
     */
    public Track(String songTitle, String likes_count) {
        this.songTitle = songTitle;
        this.likes_count = likes_count;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public String getLikes_count() {
        return likes_count;
    }
}
