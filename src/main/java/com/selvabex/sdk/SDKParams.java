/*
 * Wraps a Properties table and parses each value only when it is read. For a missing key,
 * getString gives null and getInt throws NumberFormatException, while getDouble and getFloat throw
 * NullPointerException.
 */
package com.selvabex.sdk;

import java.util.Properties;

/**
 * The developer's configuration, each value parsed from its stored text.
 */
public class SDKParams {

    private final Properties configs;

    public SDKParams(Properties configs) {
        this.configs = configs;
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public String getString(String key) {
        return configs.getProperty(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(getString(key));
    }

    public boolean getBoolean(String key) {
        // Any text other than "true", ignoring case, gives false, and so does a missing key.
        return Boolean.parseBoolean(getString(key));
    }

    public double getDouble(String key) {
        return Double.parseDouble(getString(key));
    }

    public float getFloat(String key) {
        return Float.parseFloat(getString(key));
    }
}
