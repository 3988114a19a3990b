// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
// It keeps the game's login listener and pay callback.
package com.alritra.gamesdk.api;

public class SDKCallBacks {
    private static final SDKCallBacks sIns = new SDKCallBacks();
    private SDKCallBack.Login loginListener;
    private SDKCallBack.Pay payCallBack;

    public static SDKCallBacks getIns() {
        return sIns;
    }

    public SDKCallBack.Login getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(SDKCallBack.Login loginListener) {
        this.loginListener = loginListener;
    }

    public SDKCallBack.Pay getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(SDKCallBack.Pay payCallBack) {
        this.payCallBack = payCallBack;
    }
}
