// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
package com.alritra.gamesdk.api;

public class SDKCallBack {
    public interface Login {
        void callback(int resultCode, String loginResult);
    }

    public interface Pay {
        void callback(int resultCode, String payResult);
    }
}
