// Stand-in for the game SDK (its sign-in and billing client can't be had here): called members only.
package com.alritra.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alritra.gamesdk.api.SDKWrapper;

public class DialogFactory {
    public static AlertDialog createOneButtonDialog(String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(SDKWrapper.getInstance().getAct())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
