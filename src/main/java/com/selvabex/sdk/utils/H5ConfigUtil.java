/*
 * Reads a typed value from the SDK parameters. The default value serves both as the fallback and
 * as the selector for which typed getter to call.
 */
package com.selvabex.sdk.utils;

import com.selvabex.sdk.SDKParams;
import com.selvabex.sdk.YFYSDK;
import com.selvabex.sdk.log.Log;

public class H5ConfigUtil {
    /**
     * For example, getH5Config("x", 0) with params holding x calls getInt and returns the result
     * boxed as an Integer, while a null params object or a missing key returns 0 unchanged. A null
     * default, or a default of any type other than String, Integer, Boolean, Double or Float, also
     * comes back unchanged even when the key exists.
     */
    public static <T> T getH5Config(String key, T defaultValue) {
        Log.d("YFYSDK","key = "+key);
        SDKParams params = YFYSDK.getInstance().getSDKParams();
        if (params == null) {
            return defaultValue;
        }
        if (params.contains(key)) {
            if (defaultValue instanceof String) {
                defaultValue = (T) params.getString(key);
            } else if (defaultValue instanceof Integer) {
                defaultValue = (T) Integer.valueOf(params.getInt(key));
            } else if (defaultValue instanceof Boolean) {
                defaultValue = (T) Boolean.valueOf(params.getBoolean(key));
            } else if (defaultValue instanceof Double) {
                defaultValue = (T) Double.valueOf(params.getDouble(key));
            } else if (defaultValue instanceof Float) {
                defaultValue = (T) Float.valueOf(params.getFloat(key));
            }
        }
        Log.d("YFYSDK","value = "+defaultValue);
        return defaultValue;
    }
}
