/*
 * Forwards the application's two earliest callbacks to the TyPlatform singleton, each only after
 * the framework's own handling, so the platform receives an attached, created application.
 */
package com.zenbevio.csharp;

import android.app.Application;
import android.content.Context;

import com.alritra.sdk.sdk_inter_layer.TyPlatform;

public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        TyPlatform.getInstance().onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TyPlatform.getInstance().onApplicationCreate(this);
    }
}
