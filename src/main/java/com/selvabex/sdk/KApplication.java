/*
 * Receives lifecycle events through the proxy listener interface and replays them on the inherited
 * Application methods, logging each call. The only state is the context captured at attach time,
 * which stays null until onProxyAttachBaseContext has run.
 */
package com.selvabex.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.dorrevik.DorrevikApplication;
import com.selvabex.sdk.extra.SDKLog;

/**
 * Each proxy callback forwards to the matching DorrevikApplication lifecycle method, so the
 * platform SDK receives the host application's events.
 */
public class KApplication extends DorrevikApplication implements IApplicationListener {
    /**
     * Set only in onProxyAttachBaseContext and not read anywhere in this class.
     */
    private Context mContext;

    @Override
    public void onProxyCreate() {
        SDKLog.i("onProxyCreate");
        super.onCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {
        super.attachBaseContext(context);
        SDKLog.i("onProxyAttachBaseContext");
        mContext = context;
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKLog.i("onConfigurationChanged");
    }


    @Override
    public void onProxyTerminate() {
        SDKLog.i("onProxyTerminate");
        super.onTerminate();
    }
}
