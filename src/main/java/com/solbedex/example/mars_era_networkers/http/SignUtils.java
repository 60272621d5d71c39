/*
 * Declares an empty constructor and an empty getSign method; neither does anything.
 */
package com.solbedex.example.mars_era_networkers.http;

public class SignUtils {

    public SignUtils() {
    }


    public void getSign(){
    }
}
