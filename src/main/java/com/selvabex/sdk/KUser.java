/*
 * Adapts the generic user plugin interface to KSDK. The constructor initializes KSDK with the
 * activity, and each supported action calls the base adapter first, then its KSDK counterpart. The
 * two real-name methods read the REAL_NAME_SWITCH parameter, and when it is off or unreadable they
 * skip KSDK and report result code 39 with an adult payload.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.utils.android.library.log.LOG;
import com.selvabex.sdk.utils.Arrays;

import org.json.JSONObject;

public class KUser extends U8UserAdapter {

    public static final String KEY_REAL_NAME = "REAL_NAME_SWITCH";

    /**
     * Only these names make isSupportMethod return true, with matching done through
     * Arrays.contain.
     */
    private String[] supportMethodName = {"logout", "login", "submitExtraData", "switchLogin",
            "queryAntiAddiction","realNameRegister","exit"};


    public KUser(Activity context) {
        super();

        // KSDK is initialized here, so later KSDK calls from this adapter run after construction.
        KSDK.getInstance().initSDK(context);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethodName, methodName);
    }

    @Override
    public void login() {
        super.login();
        KSDK.getInstance().login();
    }

    @Override
    public void switchLogin() {
        super.switchLogin();
        KSDK.getInstance().switchLogin();
    }

    @Override
    public boolean showAccountCenter() {
        return super.showAccountCenter();
    }

    @Override
    public void logout() {
        super.logout();
        KSDK.getInstance().logout();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        super.submitExtraData(data);
        KSDK.getInstance().submitExtraData(data);
    }

    @Override
    public void exit() {
        super.exit();
        KSDK.getInstance().exit();
    }

    @Override
    public void queryAntiAddiction(){
        LOG.i("YFYSDK","plugin queryAntiAddiction");
        // Defaults to false, so a missing key or any exception from getSDKParams or getBoolean
        // leaves the switch off and takes the local adult branch.
        boolean real=false;
        try {
            real = YFYSDK.getInstance().getSDKParams().getBoolean(KEY_REAL_NAME);
        }catch (Exception e){}
        if(real){
            KSDK.getInstance().queryAntiAddiction();
        }else{
            // Real-name check disabled: report the user as an adult
            try {
                JSONObject json=new JSONObject();
                json.put("adult",1);
                json.put("age",18);
                // Code 39 carries the same JSON in both real-name methods, {"adult":1,"age":18}.
                YFYSDK.getInstance().onResult(39,json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void realNameRegister(){
        LOG.i("YFYSDK","plugin realNameRegister");
        // Same switch lookup as queryAntiAddiction, so both methods follow one configuration
        // value.
        boolean real=false;
        try {
            real = YFYSDK.getInstance().getSDKParams().getBoolean(KEY_REAL_NAME);
        }catch (Exception e){}
        if(real){
            KSDK.getInstance().realNameRegister();
        }else{
            // Real-name check disabled: report the user as an adult
            try {
                JSONObject json=new JSONObject();
                json.put("adult",1);
                json.put("age",18);
                YFYSDK.getInstance().onResult(39,json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
