/*
 * Stand-in for Glide's RequestManager: starts a RequestBuilder for a model.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

public class RequestManager {

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<Drawable>().load(string);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<Drawable>().model(resourceId);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>().model(file);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }

    /**
     * Glide would decode an animated GifDrawable; this stub's builder shows one still bitmap.
     */
    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>();
    }
}
