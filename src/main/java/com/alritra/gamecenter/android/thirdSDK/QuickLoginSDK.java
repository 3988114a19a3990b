/*
 * Handles login through a token cached in shared preferences. login first tries the cached token
 * with LoginManager.loginByToken. On success it reports to the login listener; on failure it
 * clears the cache and opens QuickLoginActivity. With no token it opens the activity right away.
 * Logout only clears the cache. Each activity creation also registers an AdbCommandReceiver for
 * ACTION_TEST.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.alritra.gamecenter.android.activity.QuickLoginActivity;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.LogoutSDKs;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.util.SDKLog;

public class QuickLoginSDK extends SDKBase implements SDKLogin , SDKLogout ,SDKIdentifier{

    public static final String ACTION_TEST = "com.alritra.gamecenter.android.ACTION_TEST";

    /**
     * Overwritten each time login runs, before any token check. No code here clears it.
     */
    public  static LoginEventData.Login sCurrentLogin;


    @Override
    public void onApplicationCreate(Application context) {
        super.onApplicationCreate(context);
        LoginSDKs.get().regist("quickLogin",this);
        LogoutSDKs.get().regist("quickLogin",this);
    }

    @Override
    public void onActivityCreate(Activity act) {
        super.onActivityCreate(act);
        IntentFilter filter = new IntentFilter(ACTION_TEST);
        // The overload that takes a receiver flag exists from API 33; older versions use the
        // two-argument form. Each call registers a new receiver on the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            act.getApplicationContext().registerReceiver(new AdbCommandReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            act.getApplicationContext().registerReceiver(new AdbCommandReceiver(), filter);
        }
        SDKLog.d("registerReceiver ACTION_TEST done");
    }

    @Override
    public void login(LoginEventData.Login data) {
        sCurrentLogin = data;
        String token = getCacheToken();
        // An empty string means no token is cached, so the user goes straight to the login screen.
        if(!TextUtils.isEmpty(token)){
            LoginManager.getInstance().loginByToken(token, new SDKCallBack.Login() {

                @Override
                public void callback(int resultCode, String loginResult) {
                    // Result code 0 from the token login is passed on to the listener as code 1,
                    // after QuickLoginActivity parses the result. Any other code clears the token,
                    // so the next login skips the stale token and opens the screen at once.
                    if(resultCode == 0){
                        QuickLoginActivity.parseLoginResult(loginResult);
                        SDKCallBacks.getIns().getLoginListener().callback(1, loginResult);
                    } else {
                        clearToken();
                        Intent intent = new Intent(SDKWrapper.getInstance().getContext(), QuickLoginActivity.class);
                        SDKWrapper.getInstance().getAct().startActivity(intent);
                    }
                }

            },data.extras,true);
        } else {
            Intent intent = new Intent(SDKWrapper.getInstance().getContext(), QuickLoginActivity.class);
            SDKWrapper.getInstance().getAct().startActivity(intent);
        }
    }

    private String getCacheToken(){
        // Returns "" when no token is stored, which login treats as no token.
        return SDKWrapper.getInstance().getContext().getSharedPreferences("quick_login",Context.MODE_PRIVATE).getString("token","");
    }

    private void clearToken(){
        // clear() removes every key in the "quick_login" file, not just the token. apply() writes
        // to disk in the background.
        SDKWrapper.getInstance().getContext().getSharedPreferences("quick_login",Context.MODE_PRIVATE).edit().clear().apply();
    }


    @Override
    public void logout() {
        // Logout only removes the cached token; no server call is made here.
        clearToken();
    }

    @Override
    public void switchLogin(LoginEventData.Login data) {}


}
