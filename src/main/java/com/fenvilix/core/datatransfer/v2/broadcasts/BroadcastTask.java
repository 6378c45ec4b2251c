package com.fenvilix.core.datatransfer.v2.broadcasts;

import android.content.Context;

/**
 * Runnable that sends one broadcast message when it is run
 */
public final class BroadcastTask implements Runnable {
    final Context context;
    final BroadcastMessage message;

    public BroadcastTask(Context context, BroadcastMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        BroadcastSender.send(context, message);
    }
}
