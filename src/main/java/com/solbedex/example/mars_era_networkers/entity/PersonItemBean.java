package com.solbedex.example.mars_era_networkers.entity;

/** A row of the profile. */
public class PersonItemBean {
}
