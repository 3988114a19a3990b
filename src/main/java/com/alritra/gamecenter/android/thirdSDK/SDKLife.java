/*
 * Lifecycle hooks for plug-ins kept by LifeSDKs in registration order: base-context attach,
 * configuration change, activity result, resume and pause.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alritra.gamesdk.event.data.GameEventData;

public interface SDKLife {
    void onAttachBaseContext(Context base, Application application);

    void onConfigurationChanged(Configuration configuration);

    void onActivityResult(GameEventData.ActivityResult activityResult);

    void onResume(Activity act);

    void onPause(Activity act);
}
