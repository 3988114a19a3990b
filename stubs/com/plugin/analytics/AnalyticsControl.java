// Replacement for the analytics plug-in (it can't be had here). The config and the tag are read
// from the analytics server that the system property analytics.server names (analytics.testServer
// when useTest): a base URL such as file:/some/dir/ or http://127.0.0.1:port/, under which
// config/<appId> and tag are served. The user and its properties are kept in memory, and each
// event is written as one log line holding them.
package com.plugin.analytics;

import android.util.Log;

import com.plugins.lib.base.OnCallBackDelegate;
import com.plugins.lib.base.OnCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.UUID;

public class AnalyticsControl {
    private static final String TAG = "AnalyticsControl";
    private static String userId = "";
    private static String distinctId;
    private static final JSONObject userProperties = new JSONObject();
    private static final JSONObject publicProperties = new JSONObject();

    public static void requestConstConfig(final boolean useTest, final String appId, final OnCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String config = null;
                try {
                    config = read(useTest, "config/" + appId);
                } catch (IOException e) {
                    Log.w(TAG, "requestConstConfig: " + e);
                }
                listener.onCallBack(config);
            }
        }).start();
    }

    public static void requestTagMessage(final boolean useTest, final OnCallBackDelegate delegate) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tag;
                try {
                    tag = read(useTest, "tag");
                } catch (IOException e) {
                    delegate.onFailure(-1, e.toString());
                    return;
                }
                delegate.onSuccess(tag);
            }
        }).start();
    }

    private static String read(boolean useTest, String path) throws IOException {
        String server = System.getProperty(useTest ? "analytics.testServer" : "analytics.server");
        if (server == null) {
            throw new IOException("no analytics server is set");
        }
        try (InputStream in = new URL(server + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getUserDistinctId() {
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        return distinctId;
    }

    public static synchronized void setUserProperties(JSONObject properties) {
        merge(properties, userProperties, false);
    }

    public static synchronized void setOnceProperties(JSONObject properties) {
        merge(properties, userProperties, true);
    }

    public static synchronized void setAddedProperty(String key, int value) {
        try {
            userProperties.put(key, userProperties.optLong(key, 0) + value);
        } catch (JSONException e) {
            Log.e(TAG, "setAddedProperty: " + e);
        }
    }

    public static synchronized void setTDPublicEventProperties(String json) {
        try {
            merge(new JSONObject(json), publicProperties, false);
        } catch (JSONException e) {
            Log.e(TAG, "setTDPublicEventProperties: " + e);
        }
    }

    public static synchronized void sendThinkingDataEvent(String eventId, String eventData) {
        try {
            JSONObject event = new JSONObject().put("event", eventId).put("data", eventData)
                    .put("account", userId).put("distinctId", getUserDistinctId())
                    .put("user", userProperties).put("public", publicProperties);
            Log.i(TAG, event.toString());
        } catch (JSONException e) {
            Log.e(TAG, "sendThinkingDataEvent: " + e);
        }
    }

    private static void merge(JSONObject from, JSONObject into, boolean once) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!once || !into.has(key)) {
                try {
                    into.put(key, from.opt(key));
                } catch (JSONException e) {
                    Log.e(TAG, "merge: " + e);
                }
            }
        }
    }
}
