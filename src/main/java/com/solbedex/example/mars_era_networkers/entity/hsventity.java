package com.solbedex.example.mars_era_networkers.entity;

/** A course video. */
public class hsventity {
}
