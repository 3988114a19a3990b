/*
 * Holds the game's activity, set by init, and opens the order's orderInfo string as a URI with a
 * view intent, so whatever handles that URI shows the pay page.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alritra.gamesdk.event.data.PayEventData;

/**
 * 支付宝网页支付: opens the order's pay page from the game's activity.
 */
public class AliPayWeb {
    private static final AliPayWeb sIns = new AliPayWeb();
    private Activity activity;

    public static AliPayWeb getIns() {
        return sIns;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void alipayWeb(PayEventData.PayData data) {
        // init must run first, since this call starts the intent from the stored activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.orderInfo)));
    }
}
