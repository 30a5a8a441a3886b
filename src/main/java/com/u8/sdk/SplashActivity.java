/*
 * A splash screen that fades an image in and out and then opens the game activity named in
 * configuration. onCreate stops at once when the activity is only being brought to the front.
 * Otherwise it loads the u8_splash layout and finds the image view, and when U8_SDK_SHOW_SPLASH is
 * set it picks a drawable by screen orientation. The fade-in lasts 2 seconds and its end starts a
 * 2-second fade-out. The end of the fade-out hides the view, starts the game activity and finishes
 * the splash. getChannel separately reads a channel name from the APK's META-INF entries.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvabex.sdk.SDKParams;
import com.selvabex.sdk.base.PluginFactory;
import com.selvabex.sdk.extra.SDKLog;
import com.selvabex.sdk.utils.GlideUtils;
import com.selvabex.sdk.utils.H5ConfigUtil;
import com.selvabex.sdk.utils.ResourceUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SplashActivity extends Activity {

	private int JRTT_APPID;
	private Handler mHandler;
	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes right
		// away and none of the setup below runs.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
			finish();
			return;
		}
		
		// Any message delivered to this handler on the main thread finishes the splash.
		mHandler = new Handler(getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finish();
            }
        };
		// Layout and view ids are looked up by name at runtime, so these names must exist in the
		// app's resources; getIdentifier returns 0 when a name is missing.
		setContentView(getResources().getIdentifier("u8_splash", "layout", getPackageName()));
		if(JRTT_APPID >0){
			initJRTT(this);
		}

        imageView = findViewById(getResources().getIdentifier("u8_splash_img", "id", getPackageName()));
		SDKLog.i("imageView = " + ( imageView != null ? (imageView.getId()+"") : "imageView is null"));
        if (imageView == null){
            int defaultID = getResources().getIdentifier("u8_splash_layout", "layout", getPackageName());
            SDKLog.i("defaultID = " + defaultID);
            // The fallback layout's root must be a RelativeLayout whose first child is an
            // ImageView, or these casts throw.
            RelativeLayout layout = (RelativeLayout)LayoutInflater.from(this).inflate(defaultID, null);
            imageView = (ImageView)layout.getChildAt(0);
        }

		boolean showSplash = H5ConfigUtil.getH5Config("U8_SDK_SHOW_SPLASH", false);
		SDKLog.i("showSplash = " + showSplash);

        boolean gifSplash = H5ConfigUtil.getH5Config("U8_GIF_SPLASH", false);
        SDKLog.i("U8_GIF_SPLASH = " + gifSplash);
		
		String orientation = H5ConfigUtil.getH5Config("ali_screen_orientation", "portrait");
		SDKLog.i("ali_screen_orientation = " + orientation);
		if (showSplash) {
			// The orientation-specific drawable is tried first, for example "u8_splash_portrait",
			// and plain "u8_splash" only when that lookup returns 0; both 0 and -1 count as not
			// found.
			int drawableId = ResourceUtils.getDrawableIdentifier("u8_splash_" + orientation, this);
			SDKLog.i("drawableId = " + drawableId);
			if (drawableId == 0){
				drawableId = ResourceUtils.getDrawableIdentifier("u8_splash", this);
			}
			if(drawableId != -1 && drawableId != 0){
                if (gifSplash){
                    GlideUtils.loadImage(drawableId,imageView);
                } else {
                    imageView.setImageResource(drawableId);
                }
			}
		}

		// With a null image view no fade runs, so nothing in this flow starts the game; otherwise
		// the game starts about 4 seconds later, whether or not a splash image was set.
		appendAnimation(imageView);
	}

    private void appendAnimation(final ImageView iv) {
	    if (iv == null) return;
        // start() is not called, so the fade-in begins on the view's first drawn frame; a repeat
        // count of 0 means it plays once.
        AlphaAnimation animation = new AlphaAnimation(0,1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setDuration(2000);
        iv.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                appendOutAnimation(imageView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

	private void appendOutAnimation(final ImageView iv) {
		if (iv == null) return;
		// The finished fade-in is cleared before the fade-out is attached and started at once.
		iv.clearAnimation();
		AlphaAnimation animation = new AlphaAnimation(1,0);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(0);
		animation.setDuration(2000);
		iv.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The view is hidden because the animation does not keep its end state and the
				// image would otherwise snap back to full opacity.
				iv.setVisibility(View.GONE);
				startGameActivity();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		animation.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    private void startGameActivity(){
        try {
            // The class name comes from U8SDK_Game_Activity, with a built-in default; if loading
            // or starting it throws, the error is printed and the splash still finishes.
            final String activityName =  H5ConfigUtil.getH5Config("U8SDK_Game_Activity", "com.valvavia.game.h5.android.YFYH5WebActivity");
            SDKLog.i("U8SDK_Game_Activity = " + activityName);
            Class<?> activityClass = Class.forName(activityName);
            Intent intent = new Intent(this, activityClass);
			startActivity(intent);
			// Zero enter and exit animations, so the switch from the faded splash adds no system
			// transition.
			overridePendingTransition(0, 0);
            finish();
        } catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }
	
	public void initJRTT(Context context){
		String channelCode = "default";
		try{
			// Any failure while reading the channel leaves it as "default".
			channelCode = getChannel(context);
		} catch (Exception e){
		}
		TextUtils.isEmpty(channelCode);
	}

	public String getAppName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			// If the package cannot be found, an empty name is returned.
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
		return packageInfo.applicationInfo.loadLabel(packageManager).toString();
	}

	public static String getChannel(Context context) {
		String channel = "";
		String apkPath = context.getApplicationInfo().sourceDir;
		ZipFile zipFile = null;
		try {
			// The installed APK is opened as a zip archive and its entries are scanned in order;
			// the archive is always closed in the finally block.
			zipFile = new ZipFile(apkPath);
			Enumeration<?> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String entryName = entry.getName();
				// Only the first entry whose name starts with "META-INF/valvavia_" is used.
				if (entryName.startsWith("META-INF/valvavia_")) {
					channel = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The name is split on '_' and everything after the first '_' is kept. Example:
		// "META-INF/valvavia_abc_1" gives "abc_1". With no match, "" is returned.
		String[] split = channel.split("_");
		if (split != null && split.length >=2){
			channel = channel.substring(split[0].length()+1);
		} else {
			channel = "";
		}
		return channel;
	}
	
	private int getJRTTAppId(){
		int id = -1;
		SDKParams params = PluginFactory.getInstance().getSDKParams(this);
		String idstr = params.getString("VALVAVIA_JRTT_APPID");
		try{
			// A missing or non-numeric value leaves the id at -1.
			id = Integer.parseInt(idstr);
		}catch(Exception e){
			
		}
		return id;
	}
}
