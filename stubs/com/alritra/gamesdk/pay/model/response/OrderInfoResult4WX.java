// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
// It parses the order server's answer: {"code": 0, "info": "...", "orderInfo": "..."}, or gives null
// for an answer that can't be parsed.
package com.alritra.gamesdk.pay.model.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoResult4WX {
    public String orderInfo;
    private int code = -1;
    private String info;

    public OrderInfoResult4WX parse(String json) {
        try {
            JSONObject result = new JSONObject(json);
            code = result.optInt("code", -1);
            info = result.optString("info");
            orderInfo = result.optString("orderInfo", null);
        } catch (JSONException e) {
            return null;
        }
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
