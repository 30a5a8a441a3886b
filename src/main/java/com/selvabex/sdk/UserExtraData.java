package com.selvabex.sdk;

/**
 * The data a game submits through the user plug-in.
 */
public class UserExtraData {
}
