package com.selvabex.sdk;

/**
 * The game's receiver of the SDK's results.
 */
public interface IYFYSDKListener {

    /**
     * Reached through YFYSDK.onResult, only once setSDKListener has registered it.
     */
    void onResult(int code, String msg);
}
