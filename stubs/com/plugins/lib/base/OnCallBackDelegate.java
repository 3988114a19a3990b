// Stand-in for the analytics plug-in's callback type (the plug-in can't be had here).
package com.plugins.lib.base;

public interface OnCallBackDelegate {
    void onSuccess(String result);

    void onFailure(int code, String reason);
}
