/*
 * When started, registers a SurveyImpl and a SurveyAndroidLifecycleListener with the ServerManager
 * singleton, the interface first and the listener second.
 */
package com.alritra.sdk.sdk_inter_layer;

import com.alritra.sdk.sdk_inter_layer.interfaces.SDKStartup;
import com.alritra.sdk.sdk_inter_survey_impl.SurveyAndroidLifecycleListener;

public class SurveyStartup implements SDKStartup{
    @Override
    public void onStart() {
        ServerManager.getIns().registerInterface(new com.alritra.sdk.sdk_inter_survey_impl.SurveyImpl());
        ServerManager.getIns().registerAndroidLifecycleListener(new SurveyAndroidLifecycleListener());
    }
}
