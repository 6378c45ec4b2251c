/*
 * Receives content over TransferReceiver. It sends the session's chosen manifest, accepts as many
 * transfers as the manifest counts, then sends a TransferCompleteMessage as XML, the reply
 * BackupTask waits for. A ConnectionException triggers a reconnect to the session's stored address
 * and port, and the loop starts over, resending the same manifest. For a closed session the
 * failure becomes InterruptedIOException; that and any other exception is posted, and the
 * connection is disconnected on every exit.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi;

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
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ConcurrentTask;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.util.SpeechHelper;

import java.io.InterruptedIOException;

public class RestoreTask implements ConcurrentTask {
	protected Context context;
	protected ServiceContainer serviceLocator;
	protected TransferReceiver connection;
	protected Session session;
	ContentManager contents;

	@Override
	public void run() {
		try {
			serviceLocator = ServiceContainer
					.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);
			connection = serviceLocator
					.get(TransferReceiver.class);
			session = ServiceContainer.getInstance().get(Session.class);
            contents = serviceLocator.get(ContentManager.class);
			while (!Thread.currentThread().isInterrupted()) {
				session.setState(Session.State.Transferring);

				try {
					ContentManifest options = session.getOptions();
					// After a reconnect BackupTask reads this manifest again and resets its own
					// options from it, so both sides restart from the same selection.
					connection.send(options);

					int count = session.getOptions().getTotalCount();
					// The count comes from getTotalCount of the manifest just sent, so receiving
					// stops after that many transfers.
					connection.receiveTransfers(count);

					TransferCompleteMessage complete = new TransferCompleteMessage();

                    connection.send(complete.toXml());

					SpeechHelper.playTransferCompleteSound(context);

					// nextStep runs before the state becomes Complete; break then leaves the loop
					// and the finally block disconnects.
					SequenceLauncher.nextStep(context);
					session.setState(Session.State.Complete);
					break;
				} catch (ConnectionException ex) {
					if (session.getState() == Session.State.Closed) {
						throw new InterruptedIOException();
					}
					Log.d("WifiRestoreTask", "Reconnect");
					session.setState(Session.State.Reconnecting);
					BroadcastSender.send(context, new SequenceMessage(SequenceMessage.BroadcastType.RECONNECT));
					connection.connect(session.getIpAddress(), session.getPort());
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
