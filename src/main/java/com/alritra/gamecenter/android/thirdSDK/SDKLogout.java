/*
 * Logout plug-in contract kept by key in LogoutSDKs; logout takes no arguments and returns
 * nothing.
 */
package com.alritra.gamecenter.android.thirdSDK;

public interface SDKLogout {
    void logout();
}
