/*
 * Refreshes survey information through SurveyAPI's singleton on every activity resume. The other
 * AndroidLifecycleListener callbacks keep the interface's defaults, and the class holds no state
 * of its own.
 */
package com.alritra.sdk.sdk_inter_survey_impl;

import android.app.Activity;

import com.alritra.sdk.sdk_inter_layer.interfaces.AndroidLifecycleListener;
import com.alritra.survey.SurveyAPI;

/**
 * When the game comes back to the front, the survey info is refreshed so that the game's
 * SurveyInfoChanged listener hears of changes made while it was away.
 */
public class SurveyAndroidLifecycleListener implements AndroidLifecycleListener {
    @Override
    public void onActivityResume(Activity activity) {
        SurveyAPI.getInstance().refreshSurveyInfo();
    }
}
