/*
 * Real-name verification contract: ServerManager sends its calls only to SurveyInterface modules
 * and takes getSurveyInfo from the first one. survey and reSurvey answer through Result's
 * onSuccess or onFail, and SurveyInfoChanged hears later changes.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

import android.app.Activity;

import com.alritra.sdk.sdk_inter_layer.params.InitParams;

/**
 * 实名制(SDK组件)
 */
public interface SurveyInterface {
    void init(InitParams initParams, Activity activity);

    void setUserInfo(String userId, String jwt);

    void survey(String identity, String name, Result result);

    void reSurvey(String oldIdentity, String oldName, String identity, String name, Result result);

    void refreshSurveyInfo();

    void setSurveyInfoChangedListener(SurveyInfoChanged listener);

    String getSurveyInfo();

    interface Result {
        void onSuccess(String result);

        void onFail(String reason);
    }

    interface SurveyInfoChanged {
        void onSuccess(String surveyInfo);
    }
}
