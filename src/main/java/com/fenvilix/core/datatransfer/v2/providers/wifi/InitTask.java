package com.fenvilix.core.datatransfer.v2.providers.wifi;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.content.tasks.ContentSequenceTask;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

/**
 * Runs the content sequence task before moving to the next step
 * <p/>
 */
public class InitTask implements SequenceTask {
	protected Context context;
	protected ServiceContainer serviceLocator;

	/**
	 * nextStep runs only if ContentSequenceTask.awaitLocks returns normally. An exception is posted
	 * and the sequence stays on this step; no connection is touched here.
	 */
	@Override
	public void run() {
		try {
			serviceLocator = ServiceContainer.getInstance();
			context = serviceLocator
					.get(SequenceContext.class);

            ContentSequenceTask.awaitLocks();



			SequenceLauncher.nextStep(context);
		} catch (Exception e) {

			BroadcastSender.post(context, new ExceptionMessage(getClass(), e));
		}
	}


}
