/*
 * Holds two ints, intergral and experience, each defaulting to 0 and read or set through its own
 * getter and setter.
 */
package com.zendatia.commonbusiness.data.entity;

public class SignExperienceEntity {
    private int intergral;

    public int getIntergral() {
        return intergral;
    }

    public void setIntergral(int intergral) {
        this.intergral = intergral;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    private int experience;
}
