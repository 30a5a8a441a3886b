/*
 * Passes info messages straight to android.util.Log with the caller's tag.
 */
package com.utils.android.library.log;

import android.util.Log;

public class LOG {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
