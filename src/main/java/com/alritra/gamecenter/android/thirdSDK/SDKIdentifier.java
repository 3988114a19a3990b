/*
 * The id and two versions a plug-in reports; SDKBase supplies defaults with the same signatures.
 */
package com.alritra.gamecenter.android.thirdSDK;

public interface SDKIdentifier {
    String getSdkID();

    String getSdkRealVersion();

    int getSdkBusinessVersion();
}
