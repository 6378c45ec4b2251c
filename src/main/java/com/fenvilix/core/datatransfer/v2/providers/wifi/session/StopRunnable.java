/*
 * Stops what SessionCloser captured: the socket server is disconnected first, then the receiver is
 * cancelled, each skipped when null.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi.session;

final class StopRunnable implements Runnable {
    final SessionCloser closer;

    StopRunnable(SessionCloser sessionCloser) {
        closer = sessionCloser;
    }

    @Override
    public final void run() {
        if (closer.server != null) {
            closer.server.disconnectNow();
        }
        if (closer.receiver != null) {
            closer.receiver.cancel();
        }
    }
}
