/*
 * Stand-in for the K channel's platform SDK, a sign-in and real-name service that is not rebuilt
 * here: each call is only logged.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.selvabex.sdk.extra.SDKLog;

public class KSDK {

    private static KSDK instance;

    public static KSDK getInstance() {
        if (instance == null) {
            instance = new KSDK();
        }
        return instance;
    }

    public void initSDK(Activity activity) {
        SDKLog.i("KSDK initSDK " + activity.getClass().getName());
    }

    public void login() {
        SDKLog.i("KSDK login");
    }

    public void switchLogin() {
        SDKLog.i("KSDK switchLogin");
    }

    public void logout() {
        SDKLog.i("KSDK logout");
    }

    public void submitExtraData(UserExtraData data) {
        SDKLog.i("KSDK submitExtraData");
    }

    public void exit() {
        SDKLog.i("KSDK exit");
    }

    public void queryAntiAddiction() {
        SDKLog.i("KSDK queryAntiAddiction");
    }

    public void realNameRegister() {
        SDKLog.i("KSDK realNameRegister");
    }
}
