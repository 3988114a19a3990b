/*
 * Single shared list of SDKLife plug-ins. Callers walk getSDKs to send each lifecycle event to all
 * of them.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKLife;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-ins that hear the game's lifecycle, in the order they registered.
 */
public class LifeSDKs {
    private static final LifeSDKs sIns = new LifeSDKs();
    private final List<SDKLife> sdks = new ArrayList<>();

    public static LifeSDKs get() {
        return sIns;
    }

    public void regist(SDKLife sdk) {
        // There is no duplicate check, so a plug-in registered twice hears each event twice.
        sdks.add(sdk);
    }

    public List<SDKLife> getSDKs() {
        // Returns the live list, not a copy.
        return sdks;
    }
}
