/*
 * On any broadcast it receives, it ignores the intent and reports a login failure with code 4 and
 * message "test" to LoginManager.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.util.SDKLog;

/**
 * Adb 命令接收
 */

public class AdbCommandReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SDKLog.d("执行了命令：do_something");
        LoginManager.getInstance().loginFailed(4, "test");
    }

}
