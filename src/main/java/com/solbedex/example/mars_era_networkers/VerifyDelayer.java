/*
 * Background task whose doInBackground returns null at once, doing no work.
 */
package com.solbedex.example.mars_era_networkers;

import android.os.AsyncTask;

public class VerifyDelayer extends AsyncTask<Void, Integer, Void> {
    @Override
    protected Void doInBackground(Void... params) {
        return null;

    }
}
