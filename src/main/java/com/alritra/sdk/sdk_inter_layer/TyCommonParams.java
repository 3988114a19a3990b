/*
 * Singleton that resolves configuration strings by key. It checks an in-memory override map first,
 * then the app's string resource of that name, then the caller's default. Typed getters read fixed
 * keys through that chain and turn "true"/"false" text into flags. Resources are read through
 * ServerManager.getIns().getApp(); any exception there, such as a missing name giving resource id
 * 0, yields the default.
 */
package com.alritra.sdk.sdk_inter_layer;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class TyCommonParams {

    public static TyCommonParams getInstance(){
        return sIns;
    }

    private final static TyCommonParams sIns = new TyCommonParams();

    private TyCommonParams(){

    }

    public String getClientID(){
        return getProperties("alritra_clientId", "");
    }

    public String getGameID(){
        return getProperties("alritra_gameId", "");
    }

    public String getCloudID(){

        return getProperties("alritra_cloudId", "");
    }

    public String getAppID(){
        return getProperties("alritra_appId", "");
    }

    public String getProjectID(){
        return getProperties("proj_project_id", "");
    }

    public String getNamespace ()
    {
        return getProperties ("ty_namespace", "");
    }

    public boolean getSurveyEnable() {
        // Both conditions must hold: ty_custom_enable_survey must equal "true" in any case, and
        // isNational must not be "false". Setting isNational to "false" turns the survey off.
        return "true".equalsIgnoreCase(getProperties("ty_custom_enable_survey", "false")) && !getIsInternational();
    }

    public void setProperties (String key, String Value)
    {
        mCacheProperties.put (key, Value);
    }

    public String getProperties (String key, String defaultValue)
    {
        try
        {
            // A cached value wins even when it is an empty string, whereas an empty resource
            // string falls through to defaultValue.
            if (mCacheProperties.get(key) != null) {
                return mCacheProperties.get(key);
            }

            String value = getString(ServerManager.getIns().getApp(), key);

            if(!TextUtils.isEmpty(value)){
                return value;
            }
        }
        catch (Exception ignore)
        {

        }

        return defaultValue;
    }

    private static String getString(Context context, String idName) {
        return context.getString(getStringId(context, idName));
    }

    private static int getStringId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "string", context.getPackageName());
    }

    public boolean getIsInternational(){
        // Only the text "false" marks international. An absent isNational takes the default
        // "true", so domestic is assumed.
        return getProperties("isNational", "true").equalsIgnoreCase("false");
    }

    public boolean getDebugEnable(){
        return getProperties("ty_debug", "false").equalsIgnoreCase("true");
    }

    public List<String> getPushSDKs(){
        return null;
    }

    private final HashMap <String, String> mCacheProperties = new HashMap<> ();
}
