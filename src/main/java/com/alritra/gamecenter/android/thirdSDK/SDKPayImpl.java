/*
 * Base for pay plug-ins. To SDKBase it adds the pay entry point, the order-answer hook, and
 * helpers that turn an order server code into the pay callback's code.
 */
package com.alritra.gamecenter.android.thirdSDK;

import com.alritra.gamesdk.event.data.PayEventData;

/**
 * 支付插件基类: the game SDK creates the order and hands the order server's answer, in data.obj,
 * to orderBack; the plug-in then pays or reports the failure.
 */
public abstract class SDKPayImpl extends SDKBase {

    /**
     * Pay callback codes for an order that failed, and for one that the charge risk control stopped.
     */
    public static final int ORDER_FAILED = 2;
    public static final int ORDER_RISK = 3;

    public abstract void pay(PayEventData.PayData data);

    protected abstract void onOrderBack(PayEventData.PayData data);

    public void orderBack(PayEventData.PayData data) {
        // orderBack only forwards, so subclasses put their handling in onOrderBack.
        onOrderBack(data);
    }

    /**
     * The order server answers from 1000 to 1999 when the charge risk control stops an order.
     */
    protected boolean isChargeRiskCode(int code) {
        // Bounds are 1000 inclusive and 2000 exclusive, so 1999 counts and 2000 does not.
        return code >= 1000 && code < 2000;
    }

    protected boolean isNewPayInterface(PayEventData.PayData data) {
        return data.newPayInterface;
    }

    /**
     * Maps an order server code to the pay callback's code.
     */
    protected int getClientOrderErrorCode(int code) {
        // Example: 1500 gives ORDER_RISK (3), while 500 and 2000 give ORDER_FAILED (2). No code
        // maps to success, so call this only for failed orders.
        return isChargeRiskCode(code) ? ORDER_RISK : ORDER_FAILED;
    }
}
