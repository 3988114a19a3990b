/*
 * Builds the push setup for the UPUSH channel. createPushChannelParams reads three vendor
 * credential pairs from the shared TyCommonParams properties into an UpushParams and returns it as
 * the PushChannelParams, and createPushEnum names the channel. requestNotificationPermission does
 * nothing with the activity.
 */
package com.alritra.sdk.sdk_inter_push_impl;

import android.app.Activity;

import com.alritra.gamecenter.android.third.params.UpushParams;
import com.alritra.pushbase.params.PushChannelParams;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.sdk.sdk_inter_layer.TyCommonParams;

public class PushChannelParamsFactoryImpl implements PushChannelParamsFactory.Factory{

    @Override
    public PushChannelParams createPushChannelParams() {

        // 推送参数设置
        TyCommonParams params = TyCommonParams.getInstance();
        UpushParams upushParams = new UpushParams();
        // Each lookup passes an empty-string default, so a missing property gives that vendor an
        // empty id, key or secret rather than null.
        upushParams.addMeiZuPush(params.getProperties(PushUpushConstant.MZ_APP_ID,""), params.getProperties(PushUpushConstant.MZ_APP_KEY,""));
        upushParams.addOppoPush(params.getProperties(PushUpushConstant.OPPO_PUSH_APP_KEY,""), params.getProperties(PushUpushConstant.OPPO_PUSH_APP_SECRET,""));
        upushParams.addXiaoMiPush(params.getProperties(PushUpushConstant.XIAOMI_PUSH_APP_ID,""), params.getProperties(PushUpushConstant.XIAOMI_PUSH_APP_KEY,""));
        return upushParams;
    }

    @Override
    public PushEnum createPushEnum(){
        return PushEnum.UPUSH;
    }

    @Override
    public void requestNotificationPermission(Activity activity) {

    }
}
