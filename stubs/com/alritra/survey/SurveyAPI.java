// Replacement for the real-name survey service (it can't be had here; no network). A survey
// passes with a non-empty name and an 18-character citizen id whose last character is the
// ISO 7064 MOD 11-2 check of the first 17; the pair is recorded in memory for the current user.
package com.alritra.survey;

import android.app.Activity;

import com.alritra.survey.bean.ReSurveyBean;
import com.alritra.survey.bean.SurveyBean;
import com.alritra.survey.bean.SurveyConfig;
import com.alritra.survey.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SurveyAPI {
    private static final SurveyAPI sIns = new SurveyAPI();
    private final Map<Integer, SurveyBean> surveyed = new HashMap<>();
    private SurveyConfig config;
    private UserInfoBean user = new UserInfoBean();
    private SdkCallback.SurveyInfoChanged listener;

    public static SurveyAPI getInstance() {
        return sIns;
    }

    public synchronized void init(Activity activity, SurveyConfig config) {
        this.config = config;
    }

    public synchronized void setSurveyInfoChangedListener(SdkCallback.SurveyInfoChanged listener) {
        this.listener = listener;
    }

    public synchronized void setNewUserInfo(UserInfoBean user) {
        this.user = user;
    }

    public synchronized void survey(SurveyBean bean, SdkCallback.Survey callback) {
        record(bean, check(bean), callback);
    }

    public synchronized void reSurvey(ReSurveyBean bean, SdkCallback.ReSurvey callback) {
        SurveyBean old = surveyed.get(user.getUserId());
        boolean oldMatches = old != null && old.citizenId.equals(bean.oldCitizenId) && old.citizenName.equals(bean.oldCitizenName);
        record(bean, oldMatches ? check(bean) : "the old citizen id and name are not the recorded ones", callback);
    }

    public synchronized void refreshSurveyInfo() {
        if (listener != null) {
            listener.onSuccess(getSurveyInfo());
        }
    }

    public synchronized String getSurveyInfo() {
        try {
            return new JSONObject().put("userId", user.getUserId())
                    .put("surveyed", surveyed.containsKey(user.getUserId()))
                    .put("enableSurvey", config != null && config.enableSurvey).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void record(SurveyBean bean, String failure, SdkCallback.Survey callback) {
        if (failure != null) {
            callback.onFail(failure);
            return;
        }
        surveyed.put(user.getUserId(), bean);
        callback.onSuccess(getSurveyInfo());
        refreshSurveyInfo();
    }

    /** Returns why the pair fails, or null when it passes. */
    private static String check(SurveyBean bean) {
        if (bean.citizenName == null || bean.citizenName.trim().isEmpty()) {
            return "the citizen name is empty";
        }
        String id = bean.citizenId == null ? "" : bean.citizenId.toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) {
            return "a citizen id has 17 digits and a check character";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17) ? null : "the citizen id's check character is wrong";
    }
}
