/*
 * Prepares the shared Session taken from the service container: startSession clears it and records
 * transfer type, mode and which end of the route this device is, while parseSessionInfo fills in
 * address, port and password from a colon-separated string. Both methods act on the Session
 * reference fetched when the controller is constructed, so a controller keeps that instance even
 * if the container's registration changes later.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi.session;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.util.TransferState;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

public class SessionController {
    private ServiceContainer serviceLocator = ServiceContainer.getInstance();
    /**
     * The container's SequenceContext serves as the Context for analytics reporting on a parse
     * failure.
     */
    private Context context = serviceLocator.get(SequenceContext.class);
    public Session session = ServiceContainer.getInstance().get(Session.class);

    public final void startSession(TransferType transferType, TransferMode transferMode) {
        // Reset runs before the setters so the values set here are the ones the session keeps.
        session.reset();
        session.setTransferType(transferType);
        session.setTransferMode(transferMode);
        RouteMessage routeMessage = new RouteMessage();
        // In Backup this device is the route's source; in Restore it is the destination device;
        // the other field is left unset.
        if (transferMode == TransferMode.Backup) {
            routeMessage.source = DeviceInfo.getDeviceName();
        } else {
            routeMessage.destinationDevice = DeviceInfo.getDeviceName();
        }
        session.setSelection(routeMessage);
    }

    // Expects "address:port:password"
    public final boolean parseSessionInfo(String connectInfo) {
        // Example: "host:5000:key" gives address host, port 5000 and password key; fields past the
        // third are ignored, and fewer than three return false without touching the session.
        String[] connectParams = connectInfo.split(":");

        if (connectParams.length > 2) {
            try {
                // A non-numeric port throws here before anything is stored.
                session.setPort(new Integer(connectParams[1]));
                session.setIpAddress(connectParams[0]);
                session.setPassword(connectParams[2]);
                return true;
            }
            catch (NumberFormatException e) {
                // On a bad port the failure is reported to analytics with the current transfer
                // state's display name, then control falls through to return false.
                TransferState state = new TransferState(context);
                AnalyticsTracker.sendException(context, SessionController.class.getSimpleName(), state.getDisplayName(), e);
                e.printStackTrace();
            }
        }
            return false;
    }
}
