/*
 * Runs a SequenceTask while holding a partial wake lock so the CPU stays on for the whole task.
 * Any Exception is logged instead of rethrown, and the finally block releases the lock whether the
 * task succeeded or failed.
 */
package com.fenvilix.core.datatransfer.v2.sequencing.service.wakelock;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

public final class WakeLockRunnable implements Runnable {

	SequenceTask task;
	
	/**
	 * Stays null when the context or power manager lookup throws before newWakeLock returns, which
	 * the finally block checks.
	 */
	private PowerManager.WakeLock wakeLock;

	public WakeLockRunnable(SequenceTask task) {
		this.task = task;
	}

	@Override
	public final void run() {

		try{
			
			Log.d("WAKE_LOCK", "Start");
			
			Context context = ServiceContainer.getInstance().get(SequenceContext.class);
			
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
					
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WAKE_LOCK");
					
			wakeLock.acquire();
			
			task.run();
			
		}catch(Exception e){
			
			Log.d(task.getClass().getSimpleName(), "Error: " + " " + e.getMessage());
			
		}finally{
			
			// The isHeld check means release is skipped when the lock is not held.
			if(wakeLock != null){
				
				Log.d("WAKE_LOCK", "Finish");
				
				if(wakeLock.isHeld()){
					wakeLock.release();
				}				
			}

		}
	}
}
