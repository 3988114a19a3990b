/*
 * Adapts SurveyInterface calls onto the SurveyAPI singleton. init builds a SurveyConfig from the
 * shared TyCommonParams values and hands it over with the activity. The identity methods wrap
 * their strings into builder-made beans, and each SurveyAPI callback is forwarded to the caller's
 * listener. Every forwarding callback checks its listener for null, so callers may pass null and
 * simply get no notification.
 */
package com.alritra.sdk.sdk_inter_survey_impl;

import android.app.Activity;

import com.alritra.sdk.sdk_inter_layer.TyCommonParams;
import com.alritra.sdk.sdk_inter_layer.interfaces.SurveyInterface;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;
import com.alritra.survey.SdkCallback;
import com.alritra.survey.SurveyAPI;
import com.alritra.survey.bean.ReSurveyBean;
import com.alritra.survey.bean.SurveyBean;
import com.alritra.survey.bean.SurveyConfig;
import com.alritra.survey.bean.UserInfoBean;

public class SurveyImpl implements SurveyInterface {
    @Override
    public void setSurveyInfoChangedListener(final SurveyInfoChanged changedListener) {
        // An adapter is registered even when changedListener is null, and it then drops every
        // change notification.
        SurveyAPI.getInstance().setSurveyInfoChangedListener(new SdkCallback.SurveyInfoChanged() {
            @Override
            public void onSuccess(String result) {
                if (changedListener != null) {
                    changedListener.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void setUserInfo(String userId, String jwtToken) {
        UserInfoBean userInfoBean = new UserInfoBean();
        // userId must be a decimal integer string such as "1024". Anything else makes
        // Integer.parseInt throw NumberFormatException before any info reaches SurveyAPI.
        userInfoBean.setUserId(Integer.parseInt(userId));
        userInfoBean.setJwtToken(jwtToken);
        SurveyAPI.getInstance().setNewUserInfo(userInfoBean);
    }

    @Override
    public void survey(String CitizenId, String CitizenName, final Result result) {
        SurveyBean surveyBean = new SurveyBean.Builder()
                .withCitizenId(CitizenId)
                .withCitizenName(CitizenName)
                .build();
        // Success and failure reasons are passed through to result unchanged.
        SurveyAPI.getInstance().survey(surveyBean, new SdkCallback.Survey() {
            @Override
            public void onSuccess(String reason) {
                if (result != null) {
                    result.onSuccess(reason);
                }
            }

            @Override
            public void onFail(String reason) {
                if (result != null) {
                    result.onFail(reason);
                }
            }
        });
    }

    /**
     * Sends both the previous and the new identity in one ReSurveyBean, and its callback forwards
     * the same way survey does.
     */
    @Override
    public void reSurvey(String OldCitizenId, String OldCitizenName, String CitizenId, String CitizenName, final Result result) {
        // 创建重新实名认证实体类对象
        ReSurveyBean reSurveyBean = new ReSurveyBean.Builder()
                .withCitizenId(CitizenId)
                .withCitizenName(CitizenName)
                .withOldCitizenId(OldCitizenId)
                .withOldCitizenName(OldCitizenName)
                .build();
        // 重新实名认证接口
        SurveyAPI.getInstance().reSurvey(reSurveyBean, new SdkCallback.ReSurvey() {
            @Override
            public void onSuccess(String reason) {

                if (result != null) {
                    result.onSuccess(reason);
                }
            }

            @Override
            public void onFail(String reason) {
                if (result != null) {
                    result.onFail(reason);
                }

            }
        });

    }

    @Override
    public void refreshSurveyInfo() {
        SurveyAPI.getInstance().refreshSurveyInfo();
    }

    @Override
    public String getSurveyInfo() {
       return SurveyAPI.getInstance().getSurveyInfo();
    }

    @Override
    public void init(InitParams initParams, Activity activity) {
        //初始化参数
        TyCommonParams commonParams = TyCommonParams.getInstance();
        SurveyConfig.Builder builder = new SurveyConfig.Builder();
        // getCloudID and getGameID go through Integer.parseInt, so both must hold integer strings.
        // Otherwise init throws NumberFormatException and SurveyAPI is never initialized.
        builder.withCloudId(Integer.parseInt(commonParams.getCloudID()))
                .withNamespace(commonParams.getNamespace())
                .withClientId(commonParams.getClientID())
                .withProjectId(commonParams.getProjectID())
                .withHttpServer("https://api.survey.example/")
                .withTcpServer("tcp://tcp.survey.example:3563")
                .withGameId(Integer.parseInt(commonParams.getGameID()))
                .withAppId(commonParams.getAppID())
                .withEnableSurvey(commonParams.getSurveyEnable())
                .withDebug(commonParams.getDebugEnable());

        // Only this call reaches SurveyAPI; the builder steps above just collect values, with the
        // HTTP and TCP endpoints fixed in code rather than read from TyCommonParams.
        SurveyAPI.getInstance().init(activity,builder.build());
    }
}
