// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
// The game SDK's init hands it the game's activity.
package com.alritra.gamesdk.api;

import android.app.Activity;
import android.content.Context;

public class SDKWrapper {
    private static final SDKWrapper sIns = new SDKWrapper();
    private Activity act;

    public static SDKWrapper getInstance() {
        return sIns;
    }

    public void init(Activity act) {
        this.act = act;
    }

    public Context getContext() {
        return act.getApplicationContext();
    }

    public Activity getAct() {
        return act;
    }
}
