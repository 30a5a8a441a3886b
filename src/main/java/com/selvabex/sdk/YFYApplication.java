/*
 * attachBaseContext reads the configuration and builds the named proxy by reflection. The other
 * three callbacks pass each event on after the superclass call. If the proxy cannot be built,
 * listener stays null and every later forward is skipped.
 */
package com.selvabex.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.selvabex.sdk.base.PluginFactory;
import com.selvabex.sdk.extra.SDKLog;

/**
 * The app's Application: hands itself to YFYSDK and forwards its lifecycle to the proxy that the
 * configuration names under YFY_APPLICATION_PROXY_NAME.
 */
public class YFYApplication extends Application {

    private IApplicationListener listener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The configuration is read from base because YFYSDK is handed the application only later,
        // in onCreate.
        String proxyName = PluginFactory.getInstance().getSDKParams(base).getString("YFY_APPLICATION_PROXY_NAME");
        try {
            // The proxy needs a public no-argument constructor. A missing key gives null to
            // forName, and a class that is not an IApplicationListener fails the cast; both are
            // caught and logged.
            listener = (IApplicationListener) Class.forName(proxyName).newInstance();
            // If this call throws, listener is already set, so later events are still forwarded.
            listener.onProxyAttachBaseContext(base);
        } catch (Exception e) {
            SDKLog.i("no application proxy " + proxyName + ": " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // YFYSDK gets the application before onProxyCreate, so the proxy can already use
        // getApplication and getSDKParams.
        YFYSDK.getInstance().onAppCreate(this);
        if (listener != null) {
            listener.onProxyCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (listener != null) {
            listener.onProxyTerminate();
        }
    }
}
