/*
 * Contract a login and pay module implements to be reached through ServerManager. ServerManager
 * calls each method on every registered module of this type, except getBindTypes, whose value
 * comes from the first one. The void methods answer through the callbacks passed in rather than
 * through return values. Besides login, binding and payment, it carries analytics, crash
 * reporting, customer help, sharing and server address calls.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

import android.app.Activity;

import com.alritra.sdk.sdk_inter_layer.params.AiHelpLoginParams;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;
import com.alritra.sdk.sdk_inter_layer.params.PayParams;
import com.alritra.sdk.sdk_inter_layer.params.ShareParams;
import com.alritra.sdk.sdk_inter_layer.params.ShowAiHelpParams;

import java.util.List;

/**
 * 登陆、支付及其他渠道接口
 */
public interface LoginPayInterface {
    /**
     * Same signature as SurveyInterface.init, so a module implementing both has one init, and
     * ServerManager calls it once.
     */
    void init(InitParams initParams, Activity currentActivity);

    void silentLogin(LoginCallback loginCallback);

    void loginByType(String deviceType, LoginCallback loginCallback);

    void loginByTypeWithExtra(String deviceType, String loginExtra, LoginCallback loginCallback);

    void login(LoginCallback loginCallback);

    void logout(LogoutCallback callback);

    void clearChannelLoginState(String channelName);

    /**
     * ServerManager passes on the first module's value as it is, null included.
     */
    List<String> getBindTypes();

    void checkChannelAccount(String channelName, CheckChannelAccountCallback checkCallback);

    void bindChannelAccount(String bindType, String platformToken, BindCallback bindCallback);

    void exitGame(String dialogStylePath, ExitGameCallback exitGameCallback);

    void getSkuDetailsList(BaseCallback baseCallback);

    void charge(PayParams payParams);

    /**
     * charge and pay both take PayParams, and ServerManager gives each the same object for every
     * module.
     */
    void pay(PayParams payParams);

    void setUserID(String userID);

    void appsFlyerEventReport(String event, String values);

    void getAppsFlyerDeviceId(BaseCallback baseCallback);

    void setAppsFlyerCommonParam(String value);

    void firebaseEventReport(String event, String values);

    void setFirebaseUserProperty(String values);

    void setFirebaseCommonParam(String value);

    void getDeviceInfo(DeviceInfoCallback deviceInfoCallback);

    void share(ShareParams shareParams);

    void iswInstalled(BaseCallback baseCallback);

    void fetchAiHelpUnreadMsgCount();

    void showAiHelp(ShowAiHelpParams showAiHelpParams);

    void registerAiHelpAsyncEventListener(String key, RegisterAiHelpAsyncEventListener listener);

    void setLoginUserInfo(AiHelpLoginParams aiHelpLoginParams);

    void logoutAIHelp();

    void updateServerUrl(String url);

    /**
     * One address through updateServerUrl, or a whole list here; the array is passed on as it is.
     */
    void updateServerUrlList(String[] list);

    void setFirebaseCrashCustomKey(String key, String value);

    void reportFirebaseCrashException(String name, String reason, String details);

    void reportFirebaseCrashLog(String message);

    void setFirebaseCrashUserIdentifier(String identifier);

    void setAutoLogoutResultListener(LogoutCallback callback);

    void showCollectThirdInfo();

    void showCollectUserInfo();
}
