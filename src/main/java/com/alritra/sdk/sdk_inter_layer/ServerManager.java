/*
 * Routes the game's platform API and Android lifecycle calls through one shared instance to the
 * registered modules and listeners. Modules are held as plain Objects. Each API method picks those
 * that implement LoginPayInterface, PushInterface, SurveyInterface or TrackInterface, whichever
 * declares it, and calls them in registration order. Lifecycle calls go to every
 * AndroidLifecycleListener. onApplicationCreate stores the Application and runs SurveyStartup
 * before the listeners hear of it. Nothing is replayed to late registrations, so modules must be
 * registered before the calls they should receive.
 */
package com.alritra.sdk.sdk_inter_layer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alritra.sdk.sdk_inter_layer.interfaces.AndroidLifecycleListener;
import com.alritra.sdk.sdk_inter_layer.interfaces.BaseCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.BindCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.CheckChannelAccountCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.DeviceInfoCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.ExitGameCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.LocalDeliverListener;
import com.alritra.sdk.sdk_inter_layer.interfaces.LoginCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.LoginPayInterface;
import com.alritra.sdk.sdk_inter_layer.interfaces.LogoutCallback;
import com.alritra.sdk.sdk_inter_layer.interfaces.PushInterface;
import com.alritra.sdk.sdk_inter_layer.interfaces.RegisterAiHelpAsyncEventListener;
import com.alritra.sdk.sdk_inter_layer.interfaces.SurveyInterface;
import com.alritra.sdk.sdk_inter_layer.interfaces.TrackInterface;
import com.alritra.sdk.sdk_inter_layer.params.AiHelpLoginParams;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;
import com.alritra.sdk.sdk_inter_layer.params.PayParams;
import com.alritra.sdk.sdk_inter_layer.params.ShareParams;
import com.alritra.sdk.sdk_inter_layer.params.ShowAiHelpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 组件管理类
 * Keeps the registered modules and lifecycle listeners. Each API call goes to every registered
 * module that implements the interface declaring it; a call that returns a value takes the first
 * such module's answer, null when there is none.
 */
public class ServerManager implements LoginPayInterface, PushInterface, SurveyInterface, TrackInterface {

    /**
     * Created eagerly. The private constructor keeps it the only instance, so every caller shares
     * the same module and listener lists.
     */
    private final static ServerManager sIns = new ServerManager();

    /**
     * Modules of any type, in registration order. A module implementing several interfaces
     * receives the calls of each, and one registered twice receives every call twice.
     */
    private final List<Object> mInterfaces = new ArrayList<>();
    /**
     * Kept apart from the modules. A module that also implements AndroidLifecycleListener hears
     * lifecycle calls only if it is registered here as well.
     */
    private final List<AndroidLifecycleListener> mListeners = new ArrayList<>();
    /**
     * Set only by onApplicationCreate, so it is null before that runs.
     */
    private Application mApp;

    public static ServerManager getIns() {
        return sIns;
    }

    private ServerManager() {
    }

    /**
     * Returns null until onApplicationCreate has run.
     */
    public Application getApp() {
        return mApp;
    }

    /**
     * There is no null or duplicate check. A null module still passes every isInstance test as
     * false, so it never receives a call.
     */
    public void registerInterface(Object module) {
        mInterfaces.add(module);
    }

    public void registerAndroidLifecycleListener(AndroidLifecycleListener listener) {
        mListeners.add(listener);
    }

    /**
     * Calls call on every module that is an instance of type, in registration order. With no match
     * the API call does nothing and reports nothing. A module that throws ends the loop, so later
     * modules miss that call.
     */
    private <T> void each(Class<T> type, Consumer<T> call) {
        for (Object module : mInterfaces) {
            if (type.isInstance(module)) {
                call.accept(type.cast(module));
            }
        }
    }

    /**
     * Returns the answer of the first matching module, even when that answer is null; later
     * modules are never asked. Example: with modules A and B both LoginPayInterface, getBindTypes
     * returns A's list.
     */
    private <T, R> R first(Class<T> type, Function<T, R> call) {
        for (Object module : mInterfaces) {
            if (type.isInstance(module)) {
                return call.apply(type.cast(module));
            }
        }
        // No module of the type is registered, so getBindTypes and getSurveyInfo give null and
        // their callers must allow for it.
        return null;
    }

    /**
     * This and the other lifecycle methods below pass their arguments unchanged to every listener
     * in registration order. A listener that throws stops the rest from hearing the event.
     */
    public void onAttachBaseContext(Application application, Context context) {
        mListeners.forEach(l -> l.onAttachBaseContext(application, context));
    }

    public void onApplicationCreate(Application application) {
        // Stored first, so SurveyStartup and the listeners can already reach the Application
        // through getApp.
        mApp = application;
        // A fresh SurveyStartup is created and started on every call, before any listener's
        // onApplicationCreate.
        new SurveyStartup().onStart();
        mListeners.forEach(l -> l.onApplicationCreate(application));
    }

    public void onActivityCreate(Activity activity) {
        mListeners.forEach(l -> l.onActivityCreate(activity));
    }

    public void onActivityStart(Activity activity) {
        mListeners.forEach(l -> l.onActivityStart(activity));
    }

    public void onActivityRestart(Activity activity) {
        mListeners.forEach(l -> l.onActivityRestart(activity));
    }

    public void onActivityResume(Activity activity) {
        mListeners.forEach(l -> l.onActivityResume(activity));
    }

    public void onActivityPause(Activity activity) {
        mListeners.forEach(l -> l.onActivityPause(activity));
    }

    public void onActivityStop(Activity activity) {
        mListeners.forEach(l -> l.onActivityStop(activity));
    }

    public void onActivityDestroy(Activity activity) {
        mListeners.forEach(l -> l.onActivityDestroy(activity));
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mListeners.forEach(l -> l.onNewIntent(activity, intent));
    }

    /**
     * Every listener sees every result, so each must check requestCode to find its own.
     */
    public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mListeners.forEach(l -> l.onResult(activity, requestCode, resultCode, data));
    }

    /**
     * Goes to every registered module, once each.
     */
    @Override
    public void init(InitParams initParams, Activity currentActivity) {
        // Both SurveyInterface and LoginPayInterface declare init(InitParams, Activity), so a
        // module implementing both has a single init, and the else-if calls it once. Modules
        // implementing neither, such as push-only or track-only ones, get no init.
        for (Object module : mInterfaces) {
            if (module instanceof SurveyInterface) {
                ((SurveyInterface) module).init(initParams, currentActivity);
            } else if (module instanceof LoginPayInterface) {
                ((LoginPayInterface) module).init(initParams, currentActivity);
            }
        }
    }

    @Override
    public void silentLogin(LoginCallback loginCallback) {
        // The login calls pass the game's one callback to every LoginPayInterface module, so with
        // two such modules the same callback is handed to both.
        each(LoginPayInterface.class, m -> m.silentLogin(loginCallback));
    }

    @Override
    public void loginByType(String deviceType, LoginCallback loginCallback) {
        each(LoginPayInterface.class, m -> m.loginByType(deviceType, loginCallback));
    }

    @Override
    public void loginByTypeWithExtra(String deviceType, String loginExtra, LoginCallback loginCallback) {
        each(LoginPayInterface.class, m -> m.loginByTypeWithExtra(deviceType, loginExtra, loginCallback));
    }

    @Override
    public void login(LoginCallback loginCallback) {
        each(LoginPayInterface.class, m -> m.login(loginCallback));
    }

    @Override
    public void logout(LogoutCallback callback) {
        each(LoginPayInterface.class, m -> m.logout(callback));
    }

    @Override
    public void clearChannelLoginState(String channelName) {
        each(LoginPayInterface.class, m -> m.clearChannelLoginState(channelName));
    }

    @Override
    public List<String> getBindTypes() {
        // Only the first LoginPayInterface module is asked; the answer is null when there is none.
        return first(LoginPayInterface.class, LoginPayInterface::getBindTypes);
    }

    @Override
    public void checkChannelAccount(String channelName, CheckChannelAccountCallback checkCallback) {
        each(LoginPayInterface.class, m -> m.checkChannelAccount(channelName, checkCallback));
    }

    @Override
    public void bindChannelAccount(String bindType, String platformToken, BindCallback bindCallback) {
        each(LoginPayInterface.class, m -> m.bindChannelAccount(bindType, platformToken, bindCallback));
    }

    @Override
    public void exitGame(String dialogStylePath, ExitGameCallback exitGameCallback) {
        each(LoginPayInterface.class, m -> m.exitGame(dialogStylePath, exitGameCallback));
    }

    @Override
    public void getSkuDetailsList(BaseCallback baseCallback) {
        each(LoginPayInterface.class, m -> m.getSkuDetailsList(baseCallback));
    }

    @Override
    public void charge(PayParams payParams) {
        // charge and pay both hand the same PayParams object to every LoginPayInterface module.
        each(LoginPayInterface.class, m -> m.charge(payParams));
    }

    @Override
    public void pay(PayParams payParams) {
        each(LoginPayInterface.class, m -> m.pay(payParams));
    }

    @Override
    public void setUserID(String userID) {
        each(LoginPayInterface.class, m -> m.setUserID(userID));
    }

    @Override
    public void setMessageHandler(MessageHandler messageHandler) {
        // Push calls reach only PushInterface modules, never the login-pay ones.
        each(PushInterface.class, m -> m.setMessageHandler(messageHandler));
    }

    @Override
    public void appsFlyerEventReport(String event, String values) {
        // The analytics, device, help, server address and crash report calls are declared on
        // LoginPayInterface, so they go to login-pay modules and not to TrackInterface ones.
        each(LoginPayInterface.class, m -> m.appsFlyerEventReport(event, values));
    }

    @Override
    public void getAppsFlyerDeviceId(BaseCallback baseCallback) {
        each(LoginPayInterface.class, m -> m.getAppsFlyerDeviceId(baseCallback));
    }

    @Override
    public void setAppsFlyerCommonParam(String value) {
        each(LoginPayInterface.class, m -> m.setAppsFlyerCommonParam(value));
    }

    @Override
    public void firebaseEventReport(String event, String values) {
        each(LoginPayInterface.class, m -> m.firebaseEventReport(event, values));
    }

    @Override
    public void setFirebaseUserProperty(String values) {
        each(LoginPayInterface.class, m -> m.setFirebaseUserProperty(values));
    }

    @Override
    public void setFirebaseCommonParam(String value) {
        each(LoginPayInterface.class, m -> m.setFirebaseCommonParam(value));
    }

    @Override
    public void profileTrack(String union_id, String data) {
        // Tracking calls reach only TrackInterface modules, with union_id passed unchanged.
        each(TrackInterface.class, m -> m.profileTrack(union_id, data));
    }

    @Override
    public void eventTrack(String union_id, String eventId, String propertyJson) {
        each(TrackInterface.class, m -> m.eventTrack(union_id, eventId, propertyJson));
    }

    @Override
    public void getDeviceInfo(DeviceInfoCallback deviceInfoCallback) {
        each(LoginPayInterface.class, m -> m.getDeviceInfo(deviceInfoCallback));
    }

    @Override
    public void setLocalDeliverListener(LocalDeliverListener localDeliverListener) {
        each(PushInterface.class, m -> m.setLocalDeliverListener(localDeliverListener));
    }

    @Override
    public void requestNotificationPermission() {
        each(PushInterface.class, PushInterface::requestNotificationPermission);
    }

    @Override
    public void share(ShareParams shareParams) {
        each(LoginPayInterface.class, m -> m.share(shareParams));
    }

    @Override
    public void iswInstalled(BaseCallback baseCallback) {
        each(LoginPayInterface.class, m -> m.iswInstalled(baseCallback));
    }

    @Override
    public void fetchAiHelpUnreadMsgCount() {
        each(LoginPayInterface.class, LoginPayInterface::fetchAiHelpUnreadMsgCount);
    }

    @Override
    public void showAiHelp(ShowAiHelpParams showAiHelpParams) {
        each(LoginPayInterface.class, m -> m.showAiHelp(showAiHelpParams));
    }

    @Override
    public void registerAiHelpAsyncEventListener(String key, RegisterAiHelpAsyncEventListener listener) {
        each(LoginPayInterface.class, m -> m.registerAiHelpAsyncEventListener(key, listener));
    }

    @Override
    public void setLoginUserInfo(AiHelpLoginParams aiHelpLoginParams) {
        each(LoginPayInterface.class, m -> m.setLoginUserInfo(aiHelpLoginParams));
    }

    @Override
    public void logoutAIHelp() {
        each(LoginPayInterface.class, LoginPayInterface::logoutAIHelp);
    }

    @Override
    public void updateServerUrl(String url) {
        // Every LoginPayInterface module gets the same address. updateServerUrlList shares the
        // same array object with each of them.
        each(LoginPayInterface.class, m -> m.updateServerUrl(url));
    }

    @Override
    public void updateServerUrlList(String[] list) {
        each(LoginPayInterface.class, m -> m.updateServerUrlList(list));
    }

    @Override
    public void setFirebaseCrashCustomKey(String key, String value) {
        each(LoginPayInterface.class, m -> m.setFirebaseCrashCustomKey(key, value));
    }

    @Override
    public void reportFirebaseCrashException(String name, String reason, String details) {
        each(LoginPayInterface.class, m -> m.reportFirebaseCrashException(name, reason, details));
    }

    @Override
    public void reportFirebaseCrashLog(String message) {
        each(LoginPayInterface.class, m -> m.reportFirebaseCrashLog(message));
    }

    @Override
    public void setFirebaseCrashUserIdentifier(String identifier) {
        each(LoginPayInterface.class, m -> m.setFirebaseCrashUserIdentifier(identifier));
    }

    @Override
    public void setAutoLogoutResultListener(LogoutCallback callback) {
        each(LoginPayInterface.class, m -> m.setAutoLogoutResultListener(callback));
    }

    @Override
    public void setUserInfo(String userId, String jwt) {
        // Survey calls reach only SurveyInterface modules, and each gets the same Result or
        // listener object.
        each(SurveyInterface.class, m -> m.setUserInfo(userId, jwt));
    }

    @Override
    public void survey(String identity, String name, Result result) {
        each(SurveyInterface.class, m -> m.survey(identity, name, result));
    }

    @Override
    public void reSurvey(String oldIdentity, String oldName, String identity, String name, Result result) {
        each(SurveyInterface.class, m -> m.reSurvey(oldIdentity, oldName, identity, name, result));
    }

    @Override
    public void refreshSurveyInfo() {
        each(SurveyInterface.class, SurveyInterface::refreshSurveyInfo);
    }

    @Override
    public void setSurveyInfoChangedListener(SurveyInfoChanged listener) {
        each(SurveyInterface.class, m -> m.setSurveyInfoChangedListener(listener));
    }

    @Override
    public String getSurveyInfo() {
        // Only the first SurveyInterface module is asked; the answer is null when there is none.
        return first(SurveyInterface.class, SurveyInterface::getSurveyInfo);
    }

    @Override
    public void showCollectThirdInfo() {
        each(LoginPayInterface.class, LoginPayInterface::showCollectThirdInfo);
    }

    @Override
    public void showCollectUserInfo() {
        // Like the other void calls, this reaches every LoginPayInterface module and returns
        // nothing to the game.
        each(LoginPayInterface.class, LoginPayInterface::showCollectUserInfo);
    }
}
