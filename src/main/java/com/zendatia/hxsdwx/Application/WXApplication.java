/*
 * Starts the SQLite data layer from a Context and logs any exception under the WXApplication tag
 * instead of letting it escape to the caller.
 */
package com.zendatia.hxsdwx.Application;

import android.content.Context;
import android.util.Log;

import com.zendatia.hxsdwx.Data.SQLiteDataWX;

public class WXApplication {

    public static void init(Context context)
    {
        try {
            SQLiteDataWX.init(context);
        }
        catch (Exception e)
        {
            Log.e("WXApplication", "SQLite data layer initialisation failed", e);
        }
    }
}
