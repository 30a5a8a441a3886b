package com.dorrevik;

import android.app.Application;

/**
 * The platform's Application.
 */
public class DorrevikApplication extends Application {
}
