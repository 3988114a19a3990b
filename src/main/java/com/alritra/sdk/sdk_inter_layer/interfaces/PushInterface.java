/*
 * Push contract: ServerManager sends these calls only to PushInterface modules. MessageHandler
 * declares no methods, so it only types the handler passed in.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

/**
 * 推送
 */
public interface PushInterface {
    void setMessageHandler(MessageHandler messageHandler);

    void setLocalDeliverListener(LocalDeliverListener localDeliverListener);

    void requestNotificationPermission();

    interface MessageHandler {
    }
}
