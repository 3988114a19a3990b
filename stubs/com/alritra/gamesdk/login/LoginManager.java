// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
// Sign-in is not rebuilt: this client refuses every login unless a test's own call to
// setAccepting(true) lets it answer 0 with a result holding a new token.
package com.alritra.gamesdk.login;

import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;

import java.util.UUID;

public class LoginManager {
    public static final int LOGIN_REFUSED = 2;
    private static final LoginManager sIns = new LoginManager();
    private boolean accepting;

    public static LoginManager getInstance() {
        return sIns;
    }

    public void setAccepting(boolean accepting) {
        this.accepting = accepting;
    }

    public void loginByToken(String token, SDKCallBack.Login callback, String extras, boolean silent) {
        answer(callback);
    }

    public void quickLogin(SDKCallBack.Login callback) {
        answer(callback);
    }

    private void answer(SDKCallBack.Login callback) {
        if (accepting) {
            callback.callback(0, "{\"token\":\"" + UUID.randomUUID() + "\"}");
        } else {
            callback.callback(LOGIN_REFUSED, "sign-in is not available");
        }
    }

    public void loginFailed(int code, String msg) {
        SDKCallBacks.getIns().getLoginListener().callback(code, msg);
    }
}
