/*
 * Shows a one-button screen that runs LoginManager's quick login. On success it stores the
 * returned token in shared preferences, hands the raw result to the SDK's login listener and
 * closes. On failure the screen stays open so the player can press again. parseLoginResult is
 * static and uses the SDK wrapper's context, so it needs no instance of this activity.
 */
package com.alritra.gamecenter.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.util.ResourceUtil;
import com.alritra.gamesdk.util.SDKLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录界面: one button that logs in; the token is kept for QuickLoginSDK's next login.
 */
public class QuickLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "sdk_quick_login"));
        findViewById(ResourceUtil.getId(this, "btn_sdk_quick_login")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().quickLogin(new SDKCallBack.Login() {
                    @Override
                    public void callback(int resultCode, String loginResult) {
                        if (resultCode == 0) {
                            // The token is written before the listener runs, so a listener that
                            // reads the "quick_login" prefs already finds it. apply updates the
                            // in-memory prefs at once and writes to disk later.
                            parseLoginResult(loginResult);
                            // The listener gets the unchanged result string with code 1. finish
                            // only follows this call, so the screen closes after the listener
                            // returns.
                            SDKCallBacks.getIns().getLoginListener().callback(1, loginResult);
                            finish();
                        } else {
                            // Any resultCode other than 0 lands here, and loginResult itself
                            // becomes the toast text.
                            Toast.makeText(QuickLoginActivity.this, loginResult, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Keeps the login result's token under "token" in the "quick_login" prefs.
     */
    public static void parseLoginResult(String loginResult) {
        try {
            // getString throws JSONException when the key is missing, so a result with no token is
            // logged and nothing is stored.
            String token = new JSONObject(loginResult).getString("token");
            SDKWrapper.getInstance().getContext().getSharedPreferences("quick_login", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        } catch (JSONException e) {
            SDKLog.e("parseLoginResult: " + e.getMessage());
        }
    }
}
