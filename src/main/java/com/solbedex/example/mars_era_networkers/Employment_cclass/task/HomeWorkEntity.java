/*
 * A plain holder of one homework's id, title and intro, which HomeWorkAdapter shows as a row's two
 * lines.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

/** A homework of a task. */
public class HomeWorkEntity {
    private String homework_id;
    private String title;
    private String intro;

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
