/*
 * Opens the host side of a session: it marks the session Start, picks a random port, connects the
 * socket server on it, and copies the server's host address and password into the session. On
 * failure the exception is posted and the connection is disconnected instead of advancing.
 */
package com.fenvilix.core.datatransfer.v2.providers.pairing;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;

/**
 * Initializes session variables
 * <p/>
 */
public class SessionStartTask implements SequenceTask {
	protected Context context;
	protected ServiceContainer serviceLocator;
	protected SocketTransferServer connection;
	protected Session session;

	@Override
	public void run() {
		try {
			serviceLocator = ServiceContainer
					.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);
			connection = serviceLocator
					.get(SocketTransferServer.class);

			session = ServiceContainer.getInstance().get(Session.class);

			session.setState(Session.State.Start);
			session.setPort(SocketTransferServer
					.randomPort());

			// The port reaches connectToHost through the session, so setPort must come first; host
			// and password are read only after connecting.
			connection.connectToHost(session.getPort());
			session.setIpAddress(connection.getHost());
			// PairingTask compares the password a peer sends against this stored value.
			session.setPassword(connection.getPassword());

			SequenceLauncher.nextStep(context);
		} catch (Exception e) {
			BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
			connection.disconnect();
		}
	}
}
