package com.fenvilix.core.datatransfer.v2.broadcasts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Sends broadcast messages to the transfer screen through the local broadcast manager
 */
public final class BroadcastSender {

    /**
     * Send the message at once from the calling thread
     * @param context The application context
     * @param message The message to send
     */
    public static void send(Context context, BroadcastMessage message) {
        Intent intent = new Intent("ctx-broadcast");
        intent.putExtra("ctx-broadcast-data", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Send the message from the main looper
     * @param context The application context
     * @param message The message to send
     */
    public static void post(Context context, BroadcastMessage message) {
        new Handler(Looper.getMainLooper()).post(new BroadcastTask(context, message));
    }
}
