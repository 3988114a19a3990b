package com.alritra.sdk.sdk_inter_layer.params;

/**
 * Handed from the game to a module through TyPlatform and ServerManager.
 */
public class AiHelpLoginParams {
}
