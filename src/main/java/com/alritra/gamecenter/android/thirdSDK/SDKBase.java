/*
 * Base for plug-ins: both lifecycle hooks are empty, so a subclass overrides only those it needs,
 * and the identity methods supply a default id and versions.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;

/**
 * 插件基类: the game SDK creates each plug-in, calls onApplicationCreate, where it registers
 * itself, and onActivityCreate with the game's activity.
 */
public abstract class SDKBase {

    public void onApplicationCreate(Application application) {
    }

    public void onActivityCreate(Activity activity) {
    }

    /**
     * SDKIdentifier values for a plug-in that gives none of its own.
     */
    public String getSdkID() {
        // Example: a class named FooPay reports id FooPay, and two classes sharing a simple name
        // in different packages report the same id.
        return getClass().getSimpleName();
    }

    public String getSdkRealVersion() {
        return "1";
    }

    public int getSdkBusinessVersion() {
        return 1;
    }
}
