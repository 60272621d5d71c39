package com.solbedex.example.mars_era_networkers.defaulte;

/** A difficulty or order choice of the course filter. */
public class DefaulEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
