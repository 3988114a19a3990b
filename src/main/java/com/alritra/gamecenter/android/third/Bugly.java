/*
 * Starts Bugly crash reporting when the activity is created, reading the app id from the string
 * resource.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Context;

import com.alritra.gamesdk.util.ResourceUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 崩溃上报: starts Bugly with the app id in the string resource bugly_app_id.
 */
public class Bugly {
    public void onActivityCreate(Activity act) {
        Context context = act.getApplicationContext();
        // The application context is passed so Bugly keeps no activity, and the final false turns
        // Bugly's debug mode off.
        CrashReport.initCrashReport(context, context.getString(ResourceUtil.getStringId(context, "bugly_app_id")), false);
    }
}
