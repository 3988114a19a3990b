// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
package com.alritra.gamesdk.event.data;

import com.alritra.gamesdk.pay.model.PayType;

public class PayEventData {
    public static class PayData {
        public PayType payType;
        /** The order server's answer, as JSON text. */
        public Object obj;
        public String orderInfo;
        /** Set when the game pays through the new pay interface, which reports back through the pay callback. */
        public boolean newPayInterface;
    }
}
