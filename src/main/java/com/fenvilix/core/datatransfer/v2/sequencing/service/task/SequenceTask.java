package com.fenvilix.core.datatransfer.v2.sequencing.service.task;

/**
 * All sequence tasks must implement the Runnable interface. The interface is
 * used by sequence tasks started with
 * SequenceService.startTask(Context context, Class<? extends SequenceTask> task)
 */
public interface SequenceTask extends Runnable {

}
