/*
 * Runs the sending side's handshake over SocketTransferServer. It reads the peer's DeviceInfo,
 * records the device name in the session route and rejects a wrong password. It then sends this
 * side's VersionMessage, waits for ScanComplete, sends a summary of local content and reads back
 * the manifest of chosen content into the session options. Each step is a blocking exchange, so
 * the order of sends and receives must match the peer's. Any exception, including the password
 * mismatch, is posted as an ExceptionMessage and the connection is disconnected; nextStep runs
 * only when every step succeeds.
 */
package com.fenvilix.core.datatransfer.v2.providers.pairing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.ScanCompleteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;

import java.io.IOException;

/**
 * Establishes a connection for backup or restore
 * <p/>
 */
public class PairingTask implements SequenceTask {
	protected Context context;
	protected ServiceContainer serviceLocator;
	protected SocketTransferServer connection;
	protected Session session;
	protected ContentManager contents;

	@Override
	public void run() {
		try {
			serviceLocator = ServiceContainer.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);
			connection = serviceLocator
					.get(SocketTransferServer.class);
			contents = serviceLocator
					.get(ContentManager.class);

			session = ServiceContainer.getInstance().get(Session.class);

			String  message = connection.receiveMessage();
			DeviceInfo info = new DeviceInfo(message);

			// A peer that sends no device name gets a fixed placeholder, so the route and the
			// error text below always have a name.
			if (TextUtils.isEmpty(info.destinationDevice)) {
				info.destinationDevice = "iOS Device (Unspecified)";
			}

			RouteMessage route = session.getSelection();
			route.destinationDevice = info.destinationDevice;

			session.setSelection(route);

			// The expected password is the one SessionStartTask copied from the connection into
			// the session; the device name is stored first so the error can name it.
			if (!info.pass.equals(session.getPassword())) {
				Log.e(getClass().getSimpleName(), "Invalid Password received from new Device: " + session.getSelection().destinationDevice);
				throw new IOException("Invalid Password received from new Device: " + session.getSelection().destinationDevice);
			}

			session.setContentSettings(new VersionMessage().populate());

			connection.send(session.getContentSettings());

			//hitting a banner update here
			BroadcastSender.send(context,
					new SequenceMessage(
							SequenceMessage.BroadcastType.BANNER_UPDATED));

            message = connection.receiveMessage(5 * (60 * 1000));

            // Waits up to the same 5 * (60 * 1000) timeout as the backup step, and anything other
            // than ScanComplete aborts the pairing.
            ScanCompleteMessage complete = new ScanCompleteMessage(message);
            if (!complete.message.equals("ScanComplete")) {
                throw new ConnectionException("unexpected message");
            }

            // This summary goes to the peer, and the session copy is then replaced by the manifest
            // the peer sends back.
            session.setOptions(contents.summarize());

            connection.send(session.getOptions());

			// Get Content listing
			ContentManifest manifest = connection.receiveContent();
			session.setOptions(manifest);

			SequenceLauncher.nextStep(context);
		} catch (Exception e) {
			BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
			connection.disconnect();
		}
	}


}
