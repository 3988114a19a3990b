/*
 * Joins the lifecycle registry at application creation and, on each activity creation, installs
 * its NewPayUI instance as the pay UI logic in PayUIManager. It also reports a fixed SDK id and
 * version numbers; its other lifecycle hooks are empty.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alritra.gamecenter.android.third.NewPayUI;
import com.alritra.gamecenter.android.thirdSDK.manager.LifeSDKs;
import com.alritra.gamesdk.event.data.GameEventData;
import com.alritra.gamesdk.pay.ui.PayUIManager;

public class NewPayUISDK extends SDKBase implements SDKLife, SDKIdentifier {

    private final NewPayUI mUI;

    public NewPayUISDK() {
        mUI = new NewPayUI();
    }

    @Override
    public void onApplicationCreate(Application application) {
        super.onApplicationCreate(application);
        LifeSDKs.get().regist(this);
    }

    @Override
    public void onActivityCreate(Activity atv) {
        super.onActivityCreate(atv);
        // The same NewPayUI instance is installed again on every activity creation, so it carries
        // over from one activity to the next.
        PayUIManager.getInstance().setNewPayUILogic(mUI);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onAttachBaseContext(Context base, Application application) {

    }

    @Override
    public void onActivityResult(GameEventData.ActivityResult activityResult) {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

    }

    /**
     * The id and both versions are constants; getSdkRealVersion returns a string and
     * getSdkBusinessVersion returns an int.
     */
    @Override
    public String getSdkID() {
        return "new_pay_ui";
    }

    @Override
    public String getSdkRealVersion() {
        return "1";
    }

    @Override
    public int getSdkBusinessVersion() {
        return 2;
    }
}
