/*
 * A process-wide singleton holding the Application and configuration that YFYApplication.onCreate
 * hands over, plus the game's result listener. Until onAppCreate runs, getApplication and
 * getSDKParams give null. Plug-ins report through onResult, which logs and then forwards.
 */
package com.selvabex.sdk;

import android.app.Application;

import com.selvabex.sdk.base.PluginFactory;
import com.selvabex.sdk.log.Log;

public class YFYSDK {

    private static YFYSDK instance;

    private Application application;
    private SDKParams sdkParams;
    private IYFYSDKListener listener;

    public static YFYSDK getInstance() {
        if (instance == null) {
            instance = new YFYSDK();
        }
        return instance;
    }

    /**
     * The application hands itself over here, and the developer's configuration is loaded.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        this.sdkParams = PluginFactory.getInstance().getSDKParams(application);
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKListener(IYFYSDKListener listener) {
        // A later call replaces the earlier listener, and null stops forwarding.
        this.listener = listener;
    }

    public void onResult(int code, String msg) {
        Log.d("YFYSDK", "onResult code = " + code + ", msg = " + msg);
        // Results that arrive before a listener is set are only logged.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
}
