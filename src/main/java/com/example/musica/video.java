/*
 * Holds one video's title, id and thumbnail address, which are fixed in the constructor and read
 * back through getters.
 */
package com.example.musica;

/**
 * One playlist entry: its title, YouTube video id and thumbnail address.
 */
public class video {
    private final String video_title;
    /**
     * The tests fill this with a bare id such as vid-first0001, not a full address.
     */
    private final String video_url;
    private final String video_thumbnail;

    public video(String video_title, String video_url, String video_thumbnail) {
        this.video_title = video_title;
        this.video_url = video_url;
        this.video_thumbnail = video_thumbnail;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }
}
