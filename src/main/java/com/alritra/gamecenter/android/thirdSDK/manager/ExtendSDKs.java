/*
 * Single shared registry of SDKExtend plug-ins by key, built on KeyedSDKs.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKExtend;

public class ExtendSDKs extends KeyedSDKs<SDKExtend> {
    private static final ExtendSDKs sIns = new ExtendSDKs();

    public static ExtendSDKs get() {
        return sIns;
    }
}
