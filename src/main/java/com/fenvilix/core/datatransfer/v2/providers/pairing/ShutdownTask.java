/*
 * Confirms the socket server connection with ensureConnected and then advances the sequence. The
 * connection stays open on success and is disconnected only when a step throws, after the
 * exception is posted.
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

/**
 * Shuts down the connection
 * <p/>
 */
public class ShutdownTask implements SequenceTask {

	protected SocketTransferServer connection;
	protected ServiceContainer serviceLocator;
	protected Context context;

	@Override
	public void run() {

		try {
			serviceLocator = ServiceContainer
					.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);
			connection = serviceLocator
					.get(SocketTransferServer.class);

			// If ensureConnected throws, nextStep is skipped and the sequence stays on this step.
			connection.ensureConnected();

			SequenceLauncher.nextStep(context);
		} catch (Exception e) {
			BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
			connection.disconnect();
		}
	}
}
