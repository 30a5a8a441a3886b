/*
 * Stand-in for Glide's entry point (Glide itself needs androidx libraries to compile): the members
 * that GlideUtils calls, loading each image at once on the calling thread.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /**
     * Ignores the context, unlike Glide, which ties requests to it.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
