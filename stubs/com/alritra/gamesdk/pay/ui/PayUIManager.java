// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
// It keeps the pay UI logic that a plug-in hands it.
package com.alritra.gamesdk.pay.ui;

import com.alritra.gamecenter.android.third.NewPayUI;

public class PayUIManager {
    private static final PayUIManager sIns = new PayUIManager();
    private NewPayUI newPayUILogic;

    public static PayUIManager getInstance() {
        return sIns;
    }

    public NewPayUI getNewPayUILogic() {
        return newPayUILogic;
    }

    public void setNewPayUILogic(NewPayUI newPayUILogic) {
        this.newPayUILogic = newPayUILogic;
    }
}
