/*
 * Contract for extension plug-ins kept by key in ExtendSDKs. They hear base-context attach and
 * configuration changes, and take commands carried in a LoginEventData.Login.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alritra.gamesdk.event.data.LoginEventData;

public interface SDKExtend {
    void onAttachBaseContext(Context context, Application application);

    void onConfigurationChanged(Configuration configuration);

    void command(LoginEventData.Login command);
}
