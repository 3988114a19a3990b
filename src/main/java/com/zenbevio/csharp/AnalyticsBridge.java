/*
 * Static bridge between the Unity side and AnalyticsControl. start fetches a server config and
 * requestTagMessage fetches tag data, and both report back to the SDKMessenger object through
 * UnityPlayer.UnitySendMessage. Tag results are parked in TagConversion's static fields. After
 * Unity is told success or failure, it pulls them with getTagConversionData or
 * GetTagConversionDataError. The property setters turn their arguments into a JSONObject before
 * passing them to AnalyticsControl.
 */
package com.zenbevio.csharp;

import android.app.Activity;
import android.util.Log;

import com.plugin.analytics.AnalyticsControl;
import com.plugins.lib.base.OnCallBackDelegate;
import com.plugins.lib.base.OnCallBackListener;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsBridge {

    public static Activity activity;

    public static void init(Activity act) {
        activity = act;
    }
    /**
     * Passed as the first argument of requestConstConfig. useCNServer sets it to true, which only
     * affects requests made by later start calls.
     */
    public static boolean s_useTest = false;
    public static void start(String appId) {
        // The config arrives in a callback. A null or empty result is normalised to an empty
        // string, so Unity always receives a non-null message argument.
        AnalyticsControl.requestConstConfig(s_useTest,appId, new OnCallBackListener() {
            @Override
            public void onCallBack(String serverconfig) {
                if (serverconfig == null || serverconfig.isEmpty()) {
                    serverconfig = "";
                }
                UnityPlayer.UnitySendMessage("SDKMessenger", "SetServerConfig", serverconfig);
            }
        });

        // This is set right after the request is issued, not inside the callback, so it does not
        // guarantee the config has arrived.
        AdsBridge.s_isStart = true;
    }

    public static void useCNServer() {
        s_useTest = true;
    }

    public static void requestTagMessage() {
        // Unity receives only "success" or "failure". The payload is stored in TagConversion
        // before the message is sent, so it is in place when Unity reads it back.
        AnalyticsControl.requestTagMessage(false, new OnCallBackDelegate() {
            @Override
            public void onSuccess(String tag) {
                TagConversion.dataSuccessStr = tag;
                UnityPlayer.UnitySendMessage("SDKMessenger", "OnTagCallback", "success");
            }

            @Override
            public void onFailure(int id, String desc) {
                TagConversion.dataFailCode = id;
                TagConversion.dataFailStr = desc;
                UnityPlayer.UnitySendMessage("SDKMessenger", "OnTagCallback", "failure");
            }
        });
    }

    public static String getTagConversionData() {
        return TagConversion.dataSuccessStr;
    }

    public static String GetTagConversionDataError() {
        // Formats the stored failure: code 404 with description "timeout" gives
        // "Des:[404]timeout".
        return "Des:[" + TagConversion.dataFailCode + "]" + TagConversion.dataFailStr;
    }

    public static void setAddedProperty(String key, int value) {
        AnalyticsControl.setAddedProperty(key, value);
    }

    public static void setOnceProperty(String key, String value) {
        // Wraps the single pair in a new JSONObject. A JSONException is logged and the property is
        // dropped without reaching AnalyticsControl.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
            AnalyticsControl.setOnceProperties(jsonObject);
        } catch (JSONException e) {
            Log.e("AnalyticsBridge", "setOnceProperty JSONException: " + e.getMessage());
        }
    }

    public static void setPublicEventProperties(String json) {
        AnalyticsControl.setTDPublicEventProperties(json);
    }

    public static String getAccount() {
        return AnalyticsControl.getUserId();
    }

    public static void setAccount(String userId) {
        AnalyticsControl.setUserId(userId);
    }

    public static void setAccountType(int type) {
    }

    public static void setAccountName(String name) {
    }

    public static String getUserDistinctId() {
        return AnalyticsControl.getUserDistinctId();
    }

    public static void setLevel(int level) {
    }

    public static void setGameServer(String gameServer) {
    }

    public static void setAge(int age) {
    }

    public static void setGender(int genderType) {
    }

    public static void setUserProperty(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same single-pair wrapping as setOnceProperty, but sent as a regular user property.
            jsonObject.put(key, value);
            AnalyticsControl.setUserProperties(jsonObject);
        } catch (JSONException e) {
            Log.e("AnalyticsBridge", "setUserProperty JSONException: " + e.getMessage());
        }   
    }

    public static void setUserProperties(String json) {
        try {
            // json must be a JSON object string such as {"level":3}. Malformed text or an array is
            // logged and nothing is sent.
            JSONObject jsonObject = new JSONObject(json);
            AnalyticsControl.setUserProperties(jsonObject);
        } catch (JSONException e) {
            Log.e("AnalyticsBridge", "setUserProperties JSONException: " + e.getMessage());
        }   
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
    }

    public static void logPurchaseEvent(float money, String curType, String orderId) {
    }

    public static void onChargeSuccess(String orderId) {
    }

    public static void onChargeRequest(String orderId, String iapId, int price, String currency, int coinAmount, String source) {
    }

    public static void onBegin(String itemType) {
    }

    public static void endTimedEvent(String itemType) {
    }

    public static void onCompleted(String itemType) {
    }

    public static void onFailed(String itemType, String failedCause) {
    }

    public static void onPurchase(String itemType, int customCount, int currencyAmount) {
    }

    public static void onUse(String itemType, int customCount) {
    }

    public static void onEvent(final String eventId, final String eventData) {
        // The send and its log line run inside a Runnable handed to
        // UnityPlayerActivity.app.runAsyncThread. The parameters are final so the anonymous
        // Runnable can capture them.
        UnityPlayerActivity.app.runAsyncThread(new Runnable() {
            @Override
            public void run() {
                AnalyticsControl.sendThinkingDataEvent(eventId, eventData);
                Log.i("lxz--java--","AnalyticsControl.sendEvent:"+eventId + ":"+eventData);
            }
        });
    }
        
    public static void onReward(int rewardAmount, String itemType) {
    }

    public static void sendAdSenseShow(String adId) {
    }

    public static void sendAdSenseShowAd(String adId, String errorCode) {
    }

    public static void sendAdSenseButtonClick(String adId, String buttonId) {
    }

    public static void sendAdSenseButtonShow(String adId, String buttonId) {
    }

    public static void sendAdSenseRewarded(String adId, String coin) {
    }
   
}
