/*
 * Builds its view in code rather than from a layout. If H5_GAME_URL is absent, the page address
 * falls back to the bundled asset page.
 */
package com.valvavia.game.h5.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.valvavia.game.h5.android.utils.H5ConfigUtil;

/**
 * The game page: a WebView filling the activity, loading the configured H5_GAME_URL.
 */
public class YFYH5WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without JavaScript the game page's scripts would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        // AppStart finds this WebView as the first child of android.R.id.content, so it must be
        // set directly as the content.
        setContentView(webView);
        webView.loadUrl(H5ConfigUtil.getH5Config("H5_GAME_URL", "file:///android_asset/index.html"));
    }
}
