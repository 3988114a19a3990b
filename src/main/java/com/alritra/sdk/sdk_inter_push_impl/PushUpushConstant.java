package com.alritra.sdk.sdk_inter_push_impl;

/**
 * 推送参数常量key配置
 */
public class PushUpushConstant {
    /**
     * 魅族推送AppId
     */
    public static final String MZ_APP_ID = "meizu_push_app_id";
    /**
     * 魅族推送 AppKey
     */
    public static final String MZ_APP_KEY = "meizu_push_app_key";

    /**
     * OPPO 推送 Appkey
     */
    public static final String OPPO_PUSH_APP_KEY = "TY_OPPO_APPKEY";
    /**
     * OPPO 推送 AppSecret
     */
    public static final String OPPO_PUSH_APP_SECRET = "TY_OPPO_APPSECRET";
    /**
     * 小米 AppId
     */
    public static final String XIAOMI_PUSH_APP_ID = "TY_XIAOMI_APPID";

    /**
     * 小米 AppKey
     */
    public static final String XIAOMI_PUSH_APP_KEY = "TY_XIAOMI_APPKEY";
}
