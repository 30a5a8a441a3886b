package com.valvavia.game.h5.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvabex.sdk.KUser;
import com.selvabex.sdk.YFYSDK;
import com.u8.sdk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start, run by `mvn -q test -Dtest=AppStart`: launches the splash as Android would, lets its
 * animation run, opens the game page and, as the host of the K user plug-in, logs in, printing the results that reach the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Prints lines logged before the test, then streams later ones straight to standard
        // output.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash reach the point where it starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds the activity the splash asked for, passing its intent along.
        Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The WebView is the content frame's first child because the activity set it as its
        // content view.
        WebView webView = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Opened " + game.getClass().getName() + ", loading " + shadowOf(webView).getLastLoadedUrl());
        // Set before the KUser calls so that their results get printed.
        YFYSDK.getInstance().setSDKListener((code, msg) -> System.out.println("The game received " + code + ": " + msg));
        KUser user = new KUser(game);
        user.login();
        user.queryAntiAddiction();
    }
}
