/*
 * Covers SplashActivity's two jobs. It shows u8_splash in u8_splash_img and, after its delay,
 * starts YFYH5WebActivity and finishes. It also takes the channel from the APK as the text after
 * the first underscore of a META-INF entry name, or empty when there is none.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.valvavia.game.h5.android.YFYH5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashShowsItsImageThenStartsTheGameAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ids are looked up by name because the test does not import R.
        ImageView image = splash.findViewById(splash.getResources().getIdentifier("u8_splash_img", "id", splash.getPackageName()));
        int drawableId = splash.getResources().getIdentifier("u8_splash", "drawable", splash.getPackageName());
        assertEquals(drawableId, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Five seconds of main-looper time must cover the splash's delay, or no activity will have
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(YFYH5WebActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void channelIsTheApkEntryNameAfterItsFirstUnderscore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // "valvavia_abc_1" splits at its first underscore only, so "abc_1" keeps its later one.
        assertEquals("abc_1", channelOfApkWith(context, "META-INF/valvavia_abc_1"));
        // An entry without an underscore gives an empty channel.
        assertEquals("", channelOfApkWith(context, "META-INF/MANIFEST.MF"));
    }

    private static String channelOfApkWith(Context context, String entry) throws Exception {
        // A one-entry zip serves as the APK.
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.closeEntry();
        }
        // Pointing sourceDir at the zip makes getChannel read that file instead of the app's own.
        context.getApplicationInfo().sourceDir = apk.getPath();
        return SplashActivity.getChannel(context);
    }
}
