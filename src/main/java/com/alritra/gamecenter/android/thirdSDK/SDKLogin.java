/*
 * Login plug-in contract kept by key in LoginSDKs; both calls take a LoginEventData.Login.
 */
package com.alritra.gamecenter.android.thirdSDK;

import com.alritra.gamesdk.event.data.LoginEventData;

public interface SDKLogin {
    void login(LoginEventData.Login data);

    void switchLogin(LoginEventData.Login data);
}
