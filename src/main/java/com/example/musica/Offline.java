package com.example.musica;

/**
 * An entry shown by OffApdater, by title only.
 */
public class Offline {
    private final String title;

    /**
     * The title is stored as given, null included.
     */
    public Offline(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
