package com.selvabex.sdk;

/**
 * The user plug-in's base class: each method does nothing until a channel's plug-in overrides it.
 */
public class U8UserAdapter {

    /**
     * False for every name, since every method here does nothing.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
    }

    public void switchLogin() {
    }

    /**
     * False tells the caller that no account center was shown.
     */
    public boolean showAccountCenter() {
        return false;
    }

    public void logout() {
    }

    public void submitExtraData(UserExtraData data) {
    }

    public void exit() {
    }

    public void queryAntiAddiction() {
    }

    public void realNameRegister() {
    }
}
