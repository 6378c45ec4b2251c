package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.util.Log;

import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ExecutorAwareTask;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

/**
 * Runnable that binds the handler's executor to an ExecutorAwareTask and runs it
 */
final class TaskRunnable implements Runnable {

    /** The SequenceTask to pass to the executor */
    final SequenceTask task;

    /** TaskHandler that manages the lifecycle of the executor we're using for the task */
    final TaskHandler handler;

    /**
     * Constructor
     * @param handler The task handler whose executor is reused
     * @param task The task runnable
     */
    TaskRunnable(TaskHandler handler, SequenceTask task) {
        this.handler = handler;
        this.task = task;
    }

    public final void run() {
        // This cast holds because TaskHandler only wraps ExecutorAwareTask instances in this
        // runnable.
        ExecutorAwareTask executorTask = (ExecutorAwareTask)task;
        Log.d("SequenceTask", "Start closure");
        // The executor is read from the handler at run time, so it may be null. It is bound before
        // run() so the task can use it.
        executorTask.bindExecutor(handler.executor);
        executorTask.run();
        Log.d("SequenceTask", "Finish closure");
    }
}
