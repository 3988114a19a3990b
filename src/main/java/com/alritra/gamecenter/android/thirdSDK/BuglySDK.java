/*
 * Hooks Bugly into the SDK lifecycle. At application creation it registers itself in the
 * extend-SDK registry under "bugly". It forwards activity creation to the Bugly wrapper; its other
 * hooks do nothing.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alritra.gamecenter.android.third.Bugly;
import com.alritra.gamecenter.android.thirdSDK.manager.ExtendSDKs;
import com.alritra.gamesdk.event.data.LoginEventData;

public class BuglySDK extends SDKBase implements SDKExtend {

    private final Bugly bugly;

    public BuglySDK() {
        bugly = new Bugly();
    }

    @Override
    public void onActivityCreate(Activity act) {
        bugly.onActivityCreate(act);
    }

    @Override
    public void onAttachBaseContext(Context context, Application app) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void command(LoginEventData.Login command) {
    }

    @Override
    public void onApplicationCreate(Application context) {
        // The base class setup runs before registration, so lookups by "bugly" only find a set-up
        // instance.
        super.onApplicationCreate(context);
        ExtendSDKs.get().regist("bugly",this);
    }
}
