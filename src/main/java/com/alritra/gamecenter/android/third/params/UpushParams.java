/*
 * Collects vendor push channel credentials, keyed by the channel name constants, and the push side
 * reads each pair back through getChannel.
 */
package com.alritra.gamecenter.android.third.params;

import com.alritra.pushbase.params.PushChannelParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟推送厂商通道参数: each vendor channel's id and key pair, for the push service to read.
 */
public class UpushParams extends PushChannelParams {
    public static final String MEIZU = "meizu";
    public static final String OPPO = "oppo";
    public static final String XIAOMI = "xiaomi";

    /**
     * Each value is a two-string array, and adding the same channel again replaces its earlier
     * pair.
     */
    private final Map<String, String[]> channels = new HashMap<>();

    public void addMeiZuPush(String appId, String appKey) {
        channels.put(MEIZU, new String[]{appId, appKey});
    }

    public void addOppoPush(String appKey, String appSecret) {
        // For OPPO the two slots hold key then secret rather than id then key, so readers must
        // read the slots per channel.
        channels.put(OPPO, new String[]{appKey, appSecret});
    }

    public void addXiaoMiPush(String appId, String appKey) {
        channels.put(XIAOMI, new String[]{appId, appKey});
    }

    /**
     * The channel's pair, or null when it was not added.
     */
    public String[] getChannel(String channel) {
        // Returns the stored array itself, so changing its slots changes the kept pair.
        return channels.get(channel);
    }
}
