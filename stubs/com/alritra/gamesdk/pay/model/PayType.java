// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
package com.alritra.gamesdk.pay.model;

public class PayType {
    public String name;
    public String tips;
    public String paytype;
}
