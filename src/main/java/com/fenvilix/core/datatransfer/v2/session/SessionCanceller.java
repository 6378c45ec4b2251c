/*
 * Cancels the running session when it is handed its executor. It marks the shared Session as
 * Closed, schedules a CANCEL broadcast on the main thread, stops the executor and resets the
 * content handlers. bindExecutor is final, so subclasses cannot change this sequence.
 */
package com.fenvilix.core.datatransfer.v2.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastTask;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage.BroadcastType;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ExecutorAwareTask;

import java.util.concurrent.ExecutorService;

public abstract class SessionCanceller implements ExecutorAwareTask{
	
	public ServiceContainer serviceContainer;
	
	public SessionCanceller(){
		this.serviceContainer = ServiceContainer.getInstance();
	}

	@Override
	public final void bindExecutor(ExecutorService executor) {

		ContentManager contentManager = ServiceContainer.getInstance().get(ContentManager.class);
		Context context = ServiceContainer.getInstance().get(SequenceContext.class);
		
		// The state is already Closed before the delayed broadcast runs.
		ServiceContainer.getInstance().get(Session.class).setState(Session.State.Closed);

		SequenceMessage message = new SequenceMessage(BroadcastType.CANCEL);
		
		// Skipped when the calling thread is interrupted; otherwise the broadcast runs on the main
		// looper 500 ms later.
		if (!Thread.currentThread().isInterrupted()) {

			new Handler(Looper.getMainLooper()).postDelayed(new BroadcastTask(context, message), 500);

		}
		
		if(executor != null){
			// shutdownNow interrupts the running tasks and drops the queued ones.
			executor.shutdownNow();
		}
		
		if(contentManager != null){
			contentManager.resetHandlers();
		}
		
	}
	

}
