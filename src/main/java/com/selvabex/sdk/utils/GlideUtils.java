/*
 * Wraps Glide so callers can load an image into an ImageView without supplying a Context. Every
 * request is built on a RequestManager obtained for the Context that YFYSDK returns from
 * getApplication. Only the resource-id and File overloads of loadImage are public.
 */
package com.selvabex.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.selvabex.sdk.YFYSDK;

import java.io.File;

public class GlideUtils {
    private static RequestManager with() {
        return Glide.with(getContext());
    }

    private static RequestBuilder<Drawable> load(String url) {
        return with().load(url);
    }

    private static RequestBuilder<Bitmap> loadToBitmap(String url) {

        return with().asBitmap().load(url);
    }

    private static RequestBuilder<GifDrawable> loadGif(String url) {

        return with().asGif().load(url);
    }

    private static RequestBuilder<Drawable> load(int resourceId) {
        return with().load(resourceId);
    }

    private static RequestBuilder<Drawable> load(File file) {
        return with().load(file);
    }

    /**
     * Each builder in this class gets its context through this call.
     */
    private static Context getContext() {
        return YFYSDK.getInstance().getApplication();
    }

    public static void loadImage(int resourceId, ImageView imageView) {
        // Calls with().load directly, which builds the same request as the private load(int)
        // overload.
        with().load(resourceId).into(imageView);
    }

    public static void loadImage(File file, ImageView imageView) {
        load(file).into(imageView);
    }
}
