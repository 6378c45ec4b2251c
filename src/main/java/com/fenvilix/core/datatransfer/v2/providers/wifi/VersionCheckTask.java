/*
 * Runs the receiving side's handshake with the host stored in the session. It connects to the
 * stored address and port, sends a HelloMessage, reads the peer's VersionMessage, checks version
 * compatibility both ways, sends ScanComplete and stores the returned content manifest as the
 * session options. The sends and receives mirror PairingTask step for step. A failed connect
 * becomes ConnectFailedException when the peer is on a different subnet; otherwise the original
 * IOException is kept. Every failure is posted and the connection is disconnected; nextStep runs
 * only after all checks pass.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi;

import android.content.Context;
import android.text.format.Formatter;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.ScanCompleteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectFailedException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.VersionMismatchException;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.util.NetworkInfo;
import com.fenvilix.core.hub.controller.HubController;

import java.io.IOException;

public class VersionCheckTask implements SequenceTask {
    private ServiceContainer serviceLocator;
    private Context context;
    private TransferReceiver connection;
    /**
     * Package-private so HelloMessage can read the password and selection; it must be assigned
     * before a HelloMessage is built.
     */
    Session session;
    private NetworkInfo wifiHelper;
    private VersionMessage versionMessage;

    @Override
    public void run() {
        try {
            serviceLocator = ServiceContainer
                    .getInstance();
            context = serviceLocator.get(SequenceContext.class);
            connection = serviceLocator.get(TransferReceiver.class);
            session = ServiceContainer.getInstance().get(Session.class);
            wifiHelper = new NetworkInfo(context);

            session.setState(Session.State.Start);
            connection.setHost(session.getIpAddress());

            try {
                connection.connectToHost(session.getPort());
            } catch (IOException e) {

                new NetworkInfo(context);
                String localIp = NetworkInfo.findLocalIp();
                String remoteIp = session.getIpAddress();
                // The Wi-Fi DHCP netmask is formatted in dotted form so both addresses can be cut
                // to their network prefix with the same mask.
                String mask = Formatter.formatIpAddress(wifiHelper.wifiManager.getDhcpInfo().netmask);

                // a device on another subnet cannot be reached directly
                if (NetworkInfo.networkPrefix(localIp, mask)
                        .equals(NetworkInfo.networkPrefix(remoteIp, mask))) {
                    // Only a prefix mismatch becomes ConnectFailedException; matching prefixes
                    // rethrow the original IOException unchanged.
                    throw e;
                } else {
                    throw new ConnectFailedException();
                }
            }

            HelloMessage hi = new HelloMessage(this);
            connection.send(hi);
            String message = connection.receiveMessage();

            versionMessage = new VersionMessage(message);


            // The peer's version settings are stored and its source copied into the route before
            // the BANNER_UPDATED broadcast goes out.
            session.setContentSettings(versionMessage);

            RouteMessage route = session.getSelection();
            route.source = versionMessage.source;

            session.setSelection(route);

            BroadcastSender.send(context,
                    new SequenceMessage(
                            SequenceMessage.BroadcastType.BANNER_UPDATED));

            // each side must meet the minimum version the other one requires
            VersionMessage received = versionMessage;
            String remoteVersion = received.version;
            String remoteMinVersion = received.minVersion;
            String localVersion = VersionMessage.getVersion();
            String localMinVersion = VersionMessage.getMinVersion();
            // The error texts for both checks are looked up through this context, so it has to be
            // set before them.
            received.context = HubController.getInstance().getContext();
            String local = received.normalizeVersion(localVersion);
            String requiredByRemote = received.normalizeVersion(remoteMinVersion);
            String remote = received.normalizeVersion(remoteVersion);
            String requiredByLocal = received.normalizeVersion(localMinVersion);

            // Normalized versions are compared with String.compareTo, character by character, so
            // the order is numeric only as far as normalizeVersion makes the strings line up. This
            // check rejects a local app below the peer's minimum; the next rejects a peer below
            // the local minimum.
            if (local.compareTo(requiredByRemote) < 0) {
                throw new VersionMismatchException(received.context.getString(StringResourceIds.ctx__local_version_too_small));
            }
            if (remote.compareTo(requiredByLocal) < 0) {
                throw new VersionMismatchException(received.context.getString(StringResourceIds.ctx__remote_version_too_small));
            }

            // The peer gets ScanComplete only after both checks pass, and PairingTask waits for it
            // before sending its content summary.
            ScanCompleteMessage complete = new ScanCompleteMessage();
            connection.send(complete);

            // Get Content listing
            ContentManifest options = connection.receiveContent();

            session.setOptions(options);
            SequenceLauncher.nextStep(context);
        } catch (Exception e) {
            BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
            connection.disconnect();
        }
    }
}
