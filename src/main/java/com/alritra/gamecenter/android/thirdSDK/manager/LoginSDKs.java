/*
 * Single shared registry of SDKLogin plug-ins by key, built on KeyedSDKs.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKLogin;

public class LoginSDKs extends KeyedSDKs<SDKLogin> {
    private static final LoginSDKs sIns = new LoginSDKs();

    public static LoginSDKs get() {
        return sIns;
    }
}
