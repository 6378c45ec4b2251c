/*
 * Prepares the shared session for a cloud backup or restore: it clears the session, stores the
 * transfer type and mode, and records a route naming the source and destination. The fields are
 * filled from the service container when the object is built, so Session and SequenceContext must
 * already be registered by then.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.launch;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;

public final class CloudTransferLauncher {

    private 	 ServiceContainer locator 				= ServiceContainer.getInstance();
    private 	 Context context 					    = locator.get(SequenceContext.class);
    public  		 Session session 					    = locator.get(Session.class);

    public final void startTransfer(IProvider.TransferType transferType,
                                    IProvider.TransferMode transferMode) {

        session.reset();

        session.setTransferType(transferType);
        session.setTransferMode(transferMode);

        RouteMessage routeMessage = new RouteMessage();

        // Backup routes from this device to the cloud, and any other mode reverses the route. For
        // a type whose string form is "X", the cloud side reads "X (Cloud)".
        if (transferMode == IProvider.TransferMode.Backup) {
            routeMessage.source = DeviceInfo.getDeviceName();
            routeMessage.destinationDevice = transferType + " (Cloud)";
        } else {
            routeMessage.destinationDevice = DeviceInfo.getDeviceName();
            routeMessage.source = transferType + " (Cloud)";
        }

        session.setSelection(routeMessage);
    }
}
