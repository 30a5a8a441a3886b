package com.selvabex.sdk.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * The id of the app's drawable of that name, 0 when there is none.
     */
    public static int getDrawableIdentifier(String name, Context context) {
        // Looks only in this app's package, not the platform's drawables.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
