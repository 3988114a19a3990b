// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
package com.alritra.gamesdk.event.data;

public class LoginEventData {
    public static class Login {
        public String extras;
    }
}
