/*
 * A plain holder for one lesson: ids, start time, status and title, all kept as the strings they
 * were set to.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast;

/** A live or past lesson of an employment class. */
public class TelecastEntity {
    private String id;
    private String replay_id;
    /**
     * starttime and status stay strings; nothing here parses or compares them, so their format is
     * whatever the caller sets.
     */
    private String starttime;
    private String status;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplay_id(String replay_id) {
        this.replay_id = replay_id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
