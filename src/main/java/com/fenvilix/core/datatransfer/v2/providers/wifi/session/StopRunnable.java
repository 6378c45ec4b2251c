package com.fenvilix.core.datatransfer.v2.providers.wifi.session;

final class StopRunnable implements Runnable {
    final SessionCloser closer;

    StopRunnable(SessionCloser sessionCloser) {
        closer = sessionCloser;
    }

    @Override
    public final void run() {
        // Either field may be null. The server is disconnected before the receiver is cancelled.
        if (closer.cancelComponent != null) {
            closer.cancelComponent.disconnectNow();
        }
        if (closer.transferComponent != null) {
            closer.transferComponent.cancel();
        }
    }
}
