/*
 * Runs GlideUtils against the stub Glide, which loads on the calling thread. Each test can
 * therefore read the ImageView's drawable right after loadImage, once for a resource id and once
 * for a PNG file.
 */
package com.selvabex.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsADrawableResource() {
        ImageView view = new ImageView(context);
        // u8_splash must exist as a drawable, or the id is 0.
        int id = ResourceUtils.getDrawableIdentifier("u8_splash", context);
        GlideUtils.loadImage(id, view);
        // The Robolectric shadow records which resource id the drawable was created from.
        assertEquals(id, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsAnImageFile() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width and height differ, 12 and 8, so swapped dimensions would fail. PNG is lossless
            // and ignores the quality value.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        GlideUtils.loadImage(file, view);
        // The decoded file must arrive as a BitmapDrawable with its size unchanged.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(12, shown.getWidth());
        assertEquals(8, shown.getHeight());
    }
}
