package com.fenvilix.core.datatransfer.v2.sequencing.service.task;

import java.util.concurrent.ExecutorService;

/**
 * Interface for tasks that get access to the task handler's executor before
 * they are run.
 *
 */
public interface ExecutorAwareTask extends SequenceTask {

    /**
     * Receives the task handler's executor, which may be null if no executor
     * has been created yet
     * @param executor The executor to set for future usage
     */
    void bindExecutor(ExecutorService executor);
}
