/*
 * Single shared registry of SDKPayImpl plug-ins by key, so pay code can find a pay plug-in by key.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKPayImpl;

public class PaySDKs extends KeyedSDKs<SDKPayImpl> {
    private static final PaySDKs sIns = new PaySDKs();

    public static PaySDKs get() {
        return sIns;
    }
}
