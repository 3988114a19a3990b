/*
 * Every method has an empty default body, so an implementation compiles with only the hooks it
 * needs and the rest do nothing. Calls arrive in the order listeners registered with
 * ServerManager.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the lifecycle calls that ServerManager hands on; a listener overrides what it uses.
 */
public interface AndroidLifecycleListener {
    /**
     * onAttachBaseContext takes the Application first and the Context second, the reverse of
     * SDKLife's order.
     */
    default void onAttachBaseContext(Application application, Context context) {}

    default void onApplicationCreate(Application application) {}

    default void onActivityCreate(Activity activity) {}

    default void onActivityStart(Activity activity) {}

    default void onActivityRestart(Activity activity) {}

    default void onActivityResume(Activity activity) {}

    default void onActivityPause(Activity activity) {}

    default void onActivityStop(Activity activity) {}

    default void onActivityDestroy(Activity activity) {}

    default void onNewIntent(Activity activity, Intent intent) {}

    /**
     * requestCode, resultCode and data arrive unchanged, and every listener receives every result.
     */
    default void onResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
