/*
 * Singleton facade that exposes login, payment, push, analytics, crash reporting, customer support
 * and real-name survey calls to the game, and forwards nearly all of them to the ServerManager
 * singleton with the same arguments. The lifecycle methods only relay Android callbacks, so they
 * must be invoked from the host's Application and Activity callbacks for ServerManager to receive
 * them. Results mostly arrive through the callbacks passed in; getBindTypes and getSurveyInfo
 * return ServerManager's values. Only getCustomKeyValue and isCertificationEnable answer locally,
 * reading configuration from TyCommonParams.
 */
package com.alritra.sdk.sdk_inter_layer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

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
import com.alritra.sdk.sdk_inter_layer.params.AiHelpLoginParams;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;
import com.alritra.sdk.sdk_inter_layer.params.PayParams;
import com.alritra.sdk.sdk_inter_layer.params.ShareParams;
import com.alritra.sdk.sdk_inter_layer.params.ShowAiHelpParams;

import java.util.List;

/**
 * 平台实现类
 * 1. 对外部开放渠道组件平台接口降低理解和对接难度
 * 2. 生命周期接收方法
 */
public class TyPlatform implements LoginPayInterface, PushInterface, SurveyInterface {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking. The private constructor below stops other classes from making a second instance.
     */
    private final static TyPlatform sIns = new TyPlatform();

    public static TyPlatform getInstance(){
        return sIns;
    }

    private TyPlatform(){

    }

    /**
     * Lifecycle relays like this one add nothing of their own: they hand the exact arguments to
     * the ServerManager method of the same name, so any null or ordering check must happen there.
     */
    public void onApplicationCreate(Application application){
        ServerManager.getIns().onApplicationCreate(application);
    }

    public void onAttachBaseContext(Application application, Context context){
        ServerManager.getIns().onAttachBaseContext(application, context);
    }

    /**
     * The Activity relays from here to onActivityDestroy each pass one callback through. This
     * class records no state, so calling them in Android's create, start, resume, pause, stop,
     * destroy order is up to the host.
     */
    public void onActivityCreate(Activity activity){
        ServerManager.getIns().onActivityCreate(activity);
    }

    public void onActivityStart(Activity activity){
        ServerManager.getIns().onActivityStart(activity);
    }

    public void onActivityRestart(Activity activity){
        ServerManager.getIns().onActivityRestart(activity);
    }

    public void onActivityResume(Activity activity){
        ServerManager.getIns().onActivityResume(activity);
    }

    public void onActivityPause(Activity activity) {
        ServerManager.getIns().onActivityPause(activity);
    }

    public void onActivityStop(Activity activity){
        ServerManager.getIns().onActivityStop(activity);
    }

    public void onActivityDestroy(Activity activity){
        ServerManager.getIns().onActivityDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent){
        ServerManager.getIns().onNewIntent(activity, intent);
    }

    /**
     * Forwards requestCode, resultCode and data untouched. This layer does not filter by request
     * code, so every result the host forwards reaches ServerManager.
     */
    public void onResult(Activity activity, int requestCode, int resultCode, Intent data){
        ServerManager.getIns().onResult(activity, requestCode, resultCode, data);
    }

    /**
     * 初始化参数
     *
     * @param initParams 初始化参数
     * @param currentActivity 当前Activity
     */
    @Override
    public void init(InitParams initParams, Activity currentActivity) {
        ServerManager.getIns().init(initParams, currentActivity);
    }

    /**
     * 自动登陆,用于后续登陆逻辑中的快速登陆
     *
     * @param loginCallback
     */
    @Override
    public void silentLogin(LoginCallback loginCallback) {
        ServerManager.getIns().silentLogin(loginCallback);
    }

    /**
     * 登陆接口
     * @param deviceType 登陆类型
     * @param loginCallback 登陆结果回调
     */
    @Override
    public void loginByType(String deviceType, LoginCallback loginCallback){
        // The login type is a plain string with no validation here, so an unknown or null type
        // reaches ServerManager as is. The outcome arrives only through loginCallback.
        ServerManager.getIns().loginByType(deviceType, loginCallback);
    }

    /**
     * 登陆接口
     *
     * @param deviceType    登陆类型
     * @param loginExtra    扩展字段
     * @param loginCallback 登陆结果回调
     */
    @Override
    public void loginByTypeWithExtra(String deviceType, String loginExtra, LoginCallback loginCallback) {
        // Differs from loginByType only by the extra string, which this layer forwards without
        // parsing.
        ServerManager.getIns().loginByTypeWithExtra(deviceType, loginExtra, loginCallback);
    }

    /**
     * 普通登陆
     * @param loginCallback
     */
    @Override
    public void login(LoginCallback loginCallback){
        ServerManager.getIns().login(loginCallback);
    }

    /**
     * 登出
     *
     * @param callback 登出回调
     */
    @Override
    public void logout(LogoutCallback callback) {
        ServerManager.getIns().logout(callback);
    }

    /**
     * 清楚渠道的登陆状态
     *
     * @param channelName 渠道名称
     */
    @Override
    public void clearChannelLoginState(String channelName) {
        // channelName is forwarded as given; this class keeps no login state of its own to clear.
        ServerManager.getIns().clearChannelLoginState(channelName);
    }

    /**
     * 获取横向的绑定类型列表, 不包括初始化参数传入的第三方列表
     * e.g. guest,facebook,huawei
     */
    @Override
    public List<String> getBindTypes() {
        // Returns ServerManager's list reference directly, null included; no copy is made here.
        return ServerManager.getIns().getBindTypes();
    }

    /**
     * 检查渠道账号是否存在
     *  @param channelName 渠道名称
     * @param checkCallback 检查回调
     */
    @Override
    public void checkChannelAccount(String channelName,  CheckChannelAccountCallback checkCallback) {
        ServerManager.getIns().checkChannelAccount(channelName, checkCallback);
    }

    /**
     * 通用的渠道绑定
     * @param bindType
     * @param platformToken
     * @param bindCallback
     */
    @Override
    public void bindChannelAccount(String bindType, String platformToken, BindCallback bindCallback) {
        // platformToken is handed through untouched; how it is checked against bindType is decided
        // past this layer.
        ServerManager.getIns().bindChannelAccount(bindType, platformToken, bindCallback);
    }

    /**
     * 游戏内退出界面
     * @param dialogStylePath 退出界面风格
     * @param exitGameCallback 退出回调
     */
    @Override
    public void exitGame(String dialogStylePath, ExitGameCallback exitGameCallback) {
        ServerManager.getIns().exitGame(dialogStylePath, exitGameCallback);
    }

    /**
     * 获取道具信息
     * @param baseCallback
     */
    @Override
    public void getSkuDetailsList(BaseCallback baseCallback) {
        ServerManager.getIns().getSkuDetailsList(baseCallback);
    }

    /**
     * 兼容老版本
     *
     * @param payParams 购买参数
     */
    @Override
    public void charge(PayParams payParams) {
        // charge and pay go to two separate ServerManager methods. This class never routes one to
        // the other, so switching between them changes which path runs.
        ServerManager.getIns().charge(payParams);
    }

    /**
     * 购买
     *
     * @param payParams 购买参数
     */
    @Override
    public void pay(PayParams payParams) {
        ServerManager.getIns().pay(payParams);
    }

    @Override
    public void setUserID(String userID) {
        ServerManager.getIns().setUserID(userID);
    }

    /**
     * 注册消息管理类
     *
     * @param messageHandler 消息管理类
     */
    @Override
    public void setMessageHandler(PushInterface.MessageHandler messageHandler) {
        ServerManager.getIns().setMessageHandler(messageHandler);
    }

    /**
     * Analytics relays from here to setFirebaseCommonParam pass event names and value strings
     * through unchanged. The format of values is not checked at this layer.
     */
    @Override
    public void appsFlyerEventReport(String event, String values) {
        ServerManager.getIns().appsFlyerEventReport(event, values);
    }

    @Override
    public void getAppsFlyerDeviceId(BaseCallback baseCallback) {
        ServerManager.getIns().getAppsFlyerDeviceId(baseCallback);
    }

    @Override
    public void setAppsFlyerCommonParam(String value) {
        ServerManager.getIns().setAppsFlyerCommonParam(value);
    }

    @Override
    public void firebaseEventReport(String event, String values) {
        ServerManager.getIns().firebaseEventReport(event, values);
    }

    @Override
    public void setFirebaseUserProperty(String values) {
        ServerManager.getIns().setFirebaseUserProperty(values);
    }

    @Override
    public void setFirebaseCommonParam(String value) {
        ServerManager.getIns().setFirebaseCommonParam(value);
    }

    public void gaProfileTrack(String union_id, String data) {
        ServerManager.getIns().profileTrack(union_id, data);
    }

    public void gaEventTrack(String union_id, String eventId, String propertyJson) {
        ServerManager.getIns().eventTrack(union_id, eventId, propertyJson);
    }

    /**
     * 获取设备信息
     * @param deviceInfoCallback 设备信息回调
     */
    @Override
    public void getDeviceInfo(DeviceInfoCallback deviceInfoCallback){
        ServerManager.getIns().getDeviceInfo(deviceInfoCallback);
    }


    /**
     * 设置本地透传消息监听
     * 用于监听本地消息
     *
     * @param localDeliverListener
     */
    @Override
    public void setLocalDeliverListener(LocalDeliverListener localDeliverListener){
        // One listener is handed on per call; whether a later call replaces an earlier one is
        // decided by ServerManager.
        ServerManager.getIns().setLocalDeliverListener(localDeliverListener);
    }

    /**
     * 请求权限
     * 弹系统框请求 允许系统通知权限
     */
    @Override
    public void requestNotificationPermission() {
        ServerManager.getIns().requestNotificationPermission();
    }

    @Override
    public void share(ShareParams shareParams) {
        ServerManager.getIns().share(shareParams);
    }

    /**
     * ty_client_id maps to getClientID and ignores defaultValue, returning "" when alritra_clientId
     * is unset. Any other title t is read as "ty_custom_" + t, so "enable_survey" reads
     * ty_custom_enable_survey.
     */
    public String getCustomKeyValue(String title, String defaultValue)
    {
        if ("ty_client_id".equals(title))
        {
            return TyCommonParams.getInstance().getClientID();
        }
        // Because of the prefix, callers can only reach ty_custom_ keys: asking for alritra_appId
        // reads ty_custom_alritra_appId, not the app id. Lookup goes through TyCommonParams'
        // cache, then string resources, then defaultValue.
        return TyCommonParams.getInstance().getProperties("ty_custom_" + title, defaultValue);
    }

    @Override
    public void iswInstalled(BaseCallback baseCallback) {
        // The answer comes back through baseCallback rather than a return value, so callers must
        // wait for the callback.
        ServerManager.getIns().iswInstalled(baseCallback);
    }

    @Override
    public void fetchAiHelpUnreadMsgCount() {
        // Takes no callback and returns nothing, so any unread count reaches the game by some
        // route other than this call.
        ServerManager.getIns().fetchAiHelpUnreadMsgCount();
    }

    @Override
    public void showAiHelp(ShowAiHelpParams showAiHelpParams){
        ServerManager.getIns().showAiHelp(showAiHelpParams);
    }

    @Override
    public void registerAiHelpAsyncEventListener(String key,RegisterAiHelpAsyncEventListener registerAiHelpAsyncEventListener) {
        // The key travels with the listener to ServerManager; this class keeps no map of keys to
        // listeners.
        ServerManager.getIns().registerAiHelpAsyncEventListener(key,registerAiHelpAsyncEventListener);
    }

    @Override
    public void setLoginUserInfo(AiHelpLoginParams aiHelpLoginParams) {
        ServerManager.getIns().setLoginUserInfo(aiHelpLoginParams);
    }

    @Override
    public void logoutAIHelp() {
        ServerManager.getIns().logoutAIHelp();
    }

    /**
     * 更新服务器地址
     * @param url
     */
    @Override
    public void updateServerUrl(String url){
        // Sets one address, while updateServerUrlList below passes a candidate array. Both forward
        // their values without checking them.
        ServerManager.getIns().updateServerUrl(url);
    }

    /**
     * list: 候选地址列表
     * @param list
     */
    @Override
    public void updateServerUrlList(String[] list){
        ServerManager.getIns().updateServerUrlList(list);
    }

    @Override
    public void setFirebaseCrashCustomKey(String key, String value){
        // Crash reporting relays from here to setFirebaseCrashUserIdentifier forward strings as
        // given; null values are not filtered at this layer.
        ServerManager.getIns().setFirebaseCrashCustomKey(key, value);
    }

    @Override
    public void reportFirebaseCrashException(String name, String reason, String details){
        ServerManager.getIns().reportFirebaseCrashException(name, reason, details);
    }

    @Override
    public void reportFirebaseCrashLog(String message){
        ServerManager.getIns().reportFirebaseCrashLog(message);
    }

    @Override
    public void setFirebaseCrashUserIdentifier(String identifier){
        ServerManager.getIns().setFirebaseCrashUserIdentifier(identifier);
    }

    /**
     * 游戏内被踢的回调监听
     * @param callback
     */
    @Override
    public void setAutoLogoutResultListener(LogoutCallback callback){
        // Registers a LogoutCallback apart from the one passed to logout; the two reach
        // ServerManager through different methods.
        ServerManager.getIns().setAutoLogoutResultListener(callback);
    }

    /**
     * 实名制(SDK组件)
     * 请把游戏内需要同步到SDK的用户信息和JWT调用此接口传递给SDK
     *
     * @param userId 用户id
     * @param jwt    游戏方在后端生成的jwt
     */
    @Override
    public void setUserInfo(String userId, String jwt) {
        // The jwt is forwarded as an opaque string; no parsing or expiry check happens here.
        ServerManager.getIns().setUserInfo(userId, jwt);
    }

    /**
     * 实名制(SDK组件)
     * 在引导页中调用此接口弹出实名制允许弹窗,弹窗信息从平台获取
     *
     * @param identity 身份证
     * @param name     名字
     */
    @Override
    public void survey(String identity, String name, Result result) {
        // Identity and name are forwarded unvalidated, and the outcome arrives through result.
        ServerManager.getIns().survey(identity, name, result);
    }

    /**
     * 实名制(SDK组件)
     * 如有需求重新实名制认证
     *
     * @param oldIdentity 旧身份证号码
     * @param oldName     旧名字
     * @param identity    新身份证号码
     * @param name        新名字
     */
    @Override
    public void reSurvey(String oldIdentity, String oldName, String identity, String name, Result result) {
        ServerManager.getIns().reSurvey(oldIdentity, oldName, identity, name, result);
    }

    /**
     * 实名制(SDK组件)
     * 刷新用户实名制信息
     */
    @Override
    public void refreshSurveyInfo() {
        ServerManager.getIns().refreshSurveyInfo();
    }

    /**
     * 实名制(SDK组件)
     * 添加SurveyInfoChanged接口
     * 当用户调用refreshSurveyInfo接口,或实名制状态变化时,可收到此回调
     */
    @Override
    public void setSurveyInfoChangedListener(SurveyInfoChanged listener) {
        ServerManager.getIns().setSurveyInfoChangedListener(listener);
    }

    /**
     * 实名制(SDK组件)
     * 获取实名制Info(返回json字符串)
     * 当sdk返回未实名时,建议调用login接口重新尝试登录
     */
    @Override
    public String getSurveyInfo() {
        // Returns ServerManager's JSON string directly, with no parsing or caching here.
        return ServerManager.getIns().getSurveyInfo();
    }

    public String isCertificationEnable() {
        // Answers locally from configuration instead of asking ServerManager, and returns the
        // string "true" or "false". With ty_custom_enable_survey set to TRUE and isNational unset,
        // it gives "true"; setting isNational to false makes it "false" whatever the survey flag
        // says.
        return TyCommonParams.getInstance().getSurveyEnable() ? "true" : "false";
    }

    @Override
    public void showCollectThirdInfo() {
        // Both collect dialogs are plain relays; what each one shows is defined by ServerManager.
        ServerManager.getIns().showCollectThirdInfo();
    }

    @Override
    public void showCollectUserInfo() {
        ServerManager.getIns().showCollectUserInfo();
    }

}
