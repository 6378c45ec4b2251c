package com.fenvilix.core.datatransfer.v2.sequencing.service.task;

/**
 * Tasks implementing this interface are run through the WakeLockRunnable
 */
public interface ConcurrentTask extends SequenceTask {
}
