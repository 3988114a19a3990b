/*
 * Single shared registry of SDKLogout plug-ins by key, built on KeyedSDKs.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKLogout;

public class LogoutSDKs extends KeyedSDKs<SDKLogout> {
    private static final LogoutSDKs sIns = new LogoutSDKs();

    public static LogoutSDKs get() {
        return sIns;
    }
}
