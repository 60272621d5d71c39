/*
 * Holds a chapter's numeric id and title; the chapter list adapter reads only the title for each
 * group row.
 */
package com.solbedex.example.mars_era_networkers.entity;

/** A chapter of a course. */
public class GroupEntity {
    private int gid;
    private String gtitle;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }
}
