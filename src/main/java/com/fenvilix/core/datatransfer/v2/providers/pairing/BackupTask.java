/*
 * Sends the selected content over the socket server and waits for the peer's TransferComplete
 * reply. It retries after connection failures until it succeeds, the thread is interrupted or the
 * session is closed. All collaborators come from ServiceContainer at the start of run. A
 * ConnectionException leads to a reconnect that also reads a fresh content manifest from the peer,
 * so the next pass sends what the peer asks for after reconnecting. Any other exception is posted
 * as an ExceptionMessage, and the connection is disconnected on every exit.
 */
package com.fenvilix.core.datatransfer.v2.providers.pairing;

import android.content.Context;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.TransferCompleteMessage;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ConcurrentTask;
import com.fenvilix.core.datatransfer.v2.session.Session;

import java.io.InterruptedIOException;

/**
 * Manages a Backup using a Wifi Connection
 * <p/>
 */
public class BackupTask implements ConcurrentTask {
	protected Context context;
	protected ServiceContainer serviceLocator;
	protected SocketTransferServer connection;
	protected Session session;
	protected ContentManager contents;


	@Override
	public void run() {
		try {
			serviceLocator = ServiceContainer
					.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);
			connection = serviceLocator
					.get(SocketTransferServer.class);
			contents = serviceLocator
					.get(ContentManager.class);
			session = ServiceContainer.getInstance().get(Session.class);

			// Ending the loop by interrupt skips nextStep, but the finally block still
			// disconnects.
			while (!Thread.currentThread().isInterrupted()) {
				session.setState(Session.State.Transferring);

				try {
					// Only the handlers that filterHandlers keeps for the session options are
					// sent; after a reconnect those options are the manifest read in the catch
					// branch below.
					connection.sendAll(contents.filterHandlers(session.getOptions()));
					// Blocks for the peer's reply with a timeout argument of 5 * (60 * 1000) =
					// 300000.
					String message = connection.receiveMessage(5 * (60 * 1000));

					TransferCompleteMessage complete = new TransferCompleteMessage(message);
					if (!complete.message.equals("TransferComplete")) {
						throw new ConnectionException("unexpected message");
					}
					SequenceLauncher.nextStep(context);
					session.setState(Session.State.Complete);
					return;
				} catch (ConnectionException ex) {
					// A Closed session gets no reconnect attempt; the InterruptedIOException
					// leaves the loop and is posted by the outer catch.
					if (session.getState() == Session.State.Closed) {
						throw new InterruptedIOException();
					}
					Log.d("WifiBackupTask", "Reconnect");
					session.setState(Session.State.Reconnecting);
					BroadcastSender.send(context, new SequenceMessage(SequenceMessage.BroadcastType.RECONNECT));
					connection.ensureConnected();

					ContentManifest manifest = connection.receiveContent();
					session.setOptions(manifest);
				}
			}
		} catch (Exception e) {
			BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
		} finally {
			// Attempt to send disconnect
			connection.disconnect();
		}
	}
}
