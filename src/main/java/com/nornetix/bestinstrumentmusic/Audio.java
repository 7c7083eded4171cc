/*
 * Holds the five text fields of one track, set once by the constructor and only read back through
 * getters; AudioAdapter shows the name, speaker and duration.
 */
package com.nornetix.bestinstrumentmusic;

/**
 * One track of the catalogue; the duration is an m:ss string.
 */
public class Audio {

    private String id, name, speaker, duration, url;

    /**
     * No argument is checked, so a null or empty value is stored and later returned unchanged.
     */
    public Audio(String id, String name, String speaker, String duration, String url) {
        this.id = id;
        this.name = name;
        this.speaker = speaker;
        this.duration = duration;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
