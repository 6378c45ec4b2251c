package com.fenvilix.core.datatransfer.v2.broadcasts;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Sends a message as the local broadcast "ctx-broadcast", the message in extra "ctx-broadcast-data".
 */
public final class BroadcastSender {

    public static void send(Context context, BroadcastMessage message) {
        Intent intent = new Intent("ctx-broadcast");
        intent.putExtra("ctx-broadcast-data", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
