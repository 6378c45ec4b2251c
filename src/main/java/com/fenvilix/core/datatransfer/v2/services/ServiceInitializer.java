/*
 * Registers the shared transfer services in the ServiceContainer singleton. The check and every
 * registration happen under one lock on this class, so two threads calling at once cannot both
 * register, and a caller never sees a half-filled container.
 */
package com.fenvilix.core.datatransfer.v2.services;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.util.TransferState;

/**
 * Registers the services of the transfers in the ServiceContainer. The context comes first, as
 * the others are built from it; a second call finds it and does nothing.
 */
public class ServiceInitializer {

    public final void initialize(Context context) {
        ServiceContainer container = ServiceContainer.getInstance();
        synchronized (ServiceInitializer.class) {
            // SequenceContext is the first thing registered, so its presence marks an earlier run
            // that finished while holding the same lock.
            if (container.contains(SequenceContext.class)) {
                return;
            }
            // The application context is kept rather than the caller's, so the registered object
            // does not hold on to an activity.
            container.registerClass(SequenceContext.class, new SequenceContext(context.getApplicationContext()));
            container.register(Session.class);
            container.register(ContentManager.class);
            container.register(TransferState.class);
            container.registerClass(StateStore.class, TransferState.class);
            container.register(TransferReceiver.class);
            container.register(SocketTransferServer.class);
        }
    }
}
