package com.solbedex.example.mars_era_networkers.entity;

/** A logged-in user. */
public class LoginEntity {
}
