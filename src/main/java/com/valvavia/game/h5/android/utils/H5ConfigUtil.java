/*
 * Reads a typed game setting from the SDK parameters. It returns the caller's default when there
 * are no parameters or the key is absent. The runtime class of the default picks which SDKParams
 * getter is used, so the default also fixes the result type; for example,
 * getH5Config("U8_GIF_SPLASH", false) reads the value with getBoolean.
 */
package com.valvavia.game.h5.android.utils;

import com.selvabex.sdk.SDKParams;
import com.selvabex.sdk.YFYSDK;
import com.selvabex.sdk.log.Log;

public class H5ConfigUtil {

    /**
     * 用于获取h5端配置的游戏参数
     * @param key 参数的key
     * @param defaultValue value的默认值
     * @param <T> 支持 String,Integer,Boolean,Double,Float类型
     * @return key的最终值
     */
    @SuppressWarnings("unchecked")
    public static  <T> T  getH5Config(String key, T defaultValue){
        Log.d("YFYSDK","key = " + key);
        T value = defaultValue;
        SDKParams sdkParams = YFYSDK.getInstance().getSDKParams();
        if(sdkParams == null) return value;
        if(sdkParams.contains(key)){
            // A null default, or one of any class other than the five checked here, is returned
            // unchanged even when the key exists.
            if(value instanceof String){
                value = (T) sdkParams.getString(key);
            }else if(value instanceof Integer){
                value = (T)Integer.valueOf(sdkParams.getInt(key));
            }else if(value instanceof Boolean){
                value = (T)Boolean.valueOf(sdkParams.getBoolean(key));
            }else if(value instanceof Double){
                value = (T)Double.valueOf(sdkParams.getDouble(key));
            }else if(value instanceof Float){
                value = (T)Float.valueOf(sdkParams.getFloat(key));
            }
        }
        Log.d("YFYSDK","value = " + value);
        return value;
    }
}
