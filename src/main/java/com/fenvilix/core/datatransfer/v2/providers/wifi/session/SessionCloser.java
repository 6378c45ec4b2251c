/*
 * Ends a session by taking the currently registered TransferReceiver and SocketTransferServer,
 * replacing both registrations in the service container with fresh ones, and only then stopping
 * the instances it took through StopRunnable.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi.session;

import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.session.SessionCanceller;

public class SessionCloser extends SessionCanceller {
    /**
     * Stay null when the container held no instance; StopRunnable skips a null one.
     */
    TransferReceiver receiver = null;
    SocketTransferServer server = null;

    @Override
    public void run() {
        if (serviceContainer.contains(TransferReceiver.class)) {
            // Both instances must be captured before the remove calls below, or StopRunnable would
            // have nothing left to stop.
            receiver = serviceContainer.get(TransferReceiver.class);
        }
        if (serviceContainer.contains(SocketTransferServer.class)) {
            server = serviceContainer.get(SocketTransferServer.class);
        }

        // Swap in fresh registrations, then stop the previously held instances
        serviceContainer.remove(TransferReceiver.class);
        serviceContainer.register(TransferReceiver.class);

        serviceContainer.remove(SocketTransferServer.class);
        serviceContainer.register(SocketTransferServer.class);
        // run() is called directly on the Thread object, so the stop happens synchronously on the
        // current thread and no new thread is started.
        new Thread(new StopRunnable(this)).run();
    }
}
