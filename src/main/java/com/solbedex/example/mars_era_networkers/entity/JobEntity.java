/*
 * Holds a selectable job's id and name; unlike the course beans its id is a string, so compare ids
 * with equals.
 */
package com.solbedex.example.mars_era_networkers.entity;

/** A job (position) a user can pick. */
public class JobEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
