/*
 * A singleton that reads the configuration anew on each getSDKParams call. YFYApplication and
 * YFYSDK both call it, so each holds its own SDKParams built from a separate read.
 */
package com.selvabex.sdk.base;

import android.content.Context;

import com.selvabex.sdk.SDKParams;
import com.selvabex.sdk.extra.SDKLog;

import java.io.InputStream;
import java.util.Properties;

public class PluginFactory {

    private static final String DEVELOPER_CONFIG = "developer_config.properties";

    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * Reads assets/developer_config.properties; a missing or unreadable file gives empty params.
     */
    public SDKParams getSDKParams(Context context) {
        Properties configs = new Properties();
        // try-with-resources closes the asset stream. Properties.load reads the file as
        // ISO-8859-1.
        try (InputStream in = context.getAssets().open(DEVELOPER_CONFIG)) {
            configs.load(in);
        } catch (Exception e) {
            SDKLog.i("cannot read " + DEVELOPER_CONFIG + ": " + e);
        }
        return new SDKParams(configs);
    }
}
