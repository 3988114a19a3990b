/*
 * Tracking contract: ServerManager sends both calls to every TrackInterface module, with union_id
 * unchanged.
 */
package com.alritra.sdk.sdk_inter_layer.interfaces;

public interface TrackInterface {
    void profileTrack(String union_id, String data);

    void eventTrack(String union_id, String eventId, String propertyJson);
}
