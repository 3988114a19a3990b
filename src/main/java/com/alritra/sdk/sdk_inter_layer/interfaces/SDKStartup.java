/*
 * A single onStart with no arguments or result, so a startup reports nothing back to the caller.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

/**
 * A module's start, run by ServerManager.onApplicationCreate.
 */
public interface SDKStartup {
    void onStart();
}
