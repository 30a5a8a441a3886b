package com.selvabex.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * An application proxy: YFYApplication forwards its lifecycle to the one that the configuration names.
 */
public interface IApplicationListener {

    void onProxyCreate();

    /**
     * Called from YFYApplication.attachBaseContext, before onProxyCreate and before YFYSDK has the
     * application.
     */
    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
