/*
 * Adapts the web Alipay flow to the pay SDK registry. It registers under four pay type keys. When
 * an order response comes back, it parses the result and either starts the web payment or reports
 * the error.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;

import com.alritra.gamecenter.android.third.AliPayWeb;
import com.alritra.gamecenter.android.thirdSDK.manager.PaySDKs;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.dialog.DialogFactory;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.pay.model.response.OrderInfoResult4WX;

public class AliPayWebSDK extends SDKPayImpl {
    /**
     * Shared static instance; onActivityCreate fetches it again and initializes it with the new
     * activity before any payment runs.
     */
    private static AliPayWeb aliPayWeb = AliPayWeb.getIns();

    private String payType;

    public AliPayWebSDK() {
        payType = "alipaywap";
    }


    @Override
    public void onActivityCreate(Activity atv) {
        aliPayWeb = AliPayWeb.getIns();
        if (aliPayWeb != null && atv != null) {
            aliPayWeb.init(atv);
        }
    }


    @Override
    public void onApplicationCreate(Application app) {
        // The same instance is registered under four keys, so any of these pay type codes sends
        // its orders here.
        PaySDKs.get().regist(payType,this);
        PaySDKs.get().regist("pingxiang.aliwap",this);
        PaySDKs.get().regist("shediao.aliwap",this);
        PaySDKs.get().regist("teyoutu.aliwap",this);


    }

    @Override
    protected void onOrderBack(PayEventData.PayData data){
        // data.obj must hold the order response string; the cast fails on any other type.
        OrderInfoResult4WX orderInfoResult = new OrderInfoResult4WX().parse((String) data.obj);
        if (orderInfoResult == null) {
            // An answer that can't be parsed fails the order: it gets the dialog and the callback.
            orderInfoResult = new OrderInfoResult4WX();
        }
        if (orderInfoResult != null && orderInfoResult.getCode() == 0 && orderInfoResult.orderInfo != null) {
            data.orderInfo = orderInfoResult.orderInfo;
            // Payment only starts if the registry still maps this pay type to this instance. If
            // another SDK later registers the same key, this branch does nothing.
            if (PaySDKs.get().getSDK(data.payType.paytype).equals(this)) {
                pay(data);
            }
        } else {
            // Risk-control codes skip the error dialog, but new-interface callers still get the
            // callback, with the error code translated by getClientOrderErrorCode.
            if (!isChargeRiskCode(orderInfoResult.getCode())) {
                DialogFactory.createOneButtonDialog(orderInfoResult.getInfo(),null);
            }
            if(isNewPayInterface(data)) {
                SDKCallBacks.getIns().getPayCallBack().callback(getClientOrderErrorCode(orderInfoResult.getCode()), orderInfoResult.getInfo());
            }
        }
    }

    @Override
    public void pay(PayEventData.PayData data) {
        aliPayWeb.alipayWeb(data);
    }

}
