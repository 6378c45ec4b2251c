/*
 * Runs a SequenceTask so that any Exception it throws is logged and kept from escaping the
 * Runnable.
 */
package com.fenvilix.core.datatransfer.v2.sequencing.service.wakelock;

import android.util.Log;

import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

public final class ErrorLoggingRunnable implements Runnable {
	
	SequenceTask task;

	public ErrorLoggingRunnable(SequenceTask task) {
		this.task = task;
	}

	@Override
	public final void run() {

		try{
			task.run();
		}catch(Exception e){
			
			// Only the message is logged, with no stack trace, and a null message prints as the
			// text null.
			Log.d(task.getClass().getSimpleName(), "Error: " + " " + e.getMessage());
			
		}
	}
}
