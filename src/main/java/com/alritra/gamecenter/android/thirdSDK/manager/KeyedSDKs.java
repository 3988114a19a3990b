/*
 * Generic map from key to plug-in that the login, logout, pay and extend registries extend, each
 * as one shared instance.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件注册表: plug-ins by key; one plug-in may stand under several keys.
 */
public class KeyedSDKs<T> {
    private final Map<String, T> sdks = new HashMap<>();

    public void regist(String key, T sdk) {
        // Registering a key again replaces the earlier plug-in under it.
        sdks.put(key, sdk);
    }

    /**
     * The plug-in under the key, or null.
     */
    public T getSDK(String key) {
        return sdks.get(key);
    }
}
