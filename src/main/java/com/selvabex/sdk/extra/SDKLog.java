/*
 * Writes info messages to logcat under one fixed tag, which tests read back through TAG.
 */
package com.selvabex.sdk.extra;

public class SDKLog {

    public static final String TAG = "U8SDK";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
