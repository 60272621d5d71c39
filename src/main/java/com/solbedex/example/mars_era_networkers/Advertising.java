/*
 * A plain holder for one poster: an int id, a name, an image id, a url and a description, each set
 * and read through its own setter and getter with no checks or conversion.
 */
package com.solbedex.example.mars_era_networkers;

/** Splash and home carousel poster. */
public class Advertising {
    /**
     * An int, so it reads 0 until setId is called.
     */
    private int id;
    private String name;
    private String image_id;
    private String url;
    private String description;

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

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
