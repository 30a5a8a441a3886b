/*
 * Stand-in for Glide's animated GIF drawable type; GlideUtils names it only as a request's type.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Drawable;

/**
 * Abstract here, while Glide's GifDrawable is a concrete class.
 */
public abstract class GifDrawable extends Drawable {
}
