package com.alritra.sdk.sdk_inter_layer.interfaces;

/**
 * Handed from the game to a module through TyPlatform and ServerManager.
 */
public interface LoginCallback {
}
