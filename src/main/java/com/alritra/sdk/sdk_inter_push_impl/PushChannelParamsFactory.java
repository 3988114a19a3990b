/*
 * Holds only the Factory contract. An implementation supplies the push channel parameters, the
 * channel as a PushEnum, and the notification permission request.
 */
package com.alritra.sdk.sdk_inter_push_impl;

import android.app.Activity;

import com.alritra.pushbase.params.PushChannelParams;
import com.alritra.pushbase.params.PushEnum;

/**
 * 推送渠道参数工厂: the push service asks a Factory for the channel parameters and the channel.
 */
public class PushChannelParamsFactory {
    public interface Factory {
        PushChannelParams createPushChannelParams();

        PushEnum createPushEnum();

        /**
         * Needs an activity, since the request is made from a running screen.
         */
        void requestNotificationPermission(Activity activity);
    }
}
