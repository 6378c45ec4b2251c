package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ConcurrentTask;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ExecutorAwareTask;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.sequencing.service.wakelock.ErrorLoggingRunnable;
import com.fenvilix.core.datatransfer.v2.sequencing.service.wakelock.WakeLockRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This handler implementation will receive messages and execute any tasks
 * provided. All tasks are run in a separate thread
 */
public class TaskHandler extends Handler {

    /** Executor to run concurrent tasks */
    ExecutorService executor;

    /** The application context */
    final Context context;

    /**
     * Create a new handler instance
     * @param looper The looper to construct the handler with
     * @param context The application context
     */
    public TaskHandler(Looper looper, Context context) {
        super(looper);
        this.context = context;
    }
    
    /**
     * Handle the execution of tasks in classes implementing the SequenceTask
     * subinterface. This implementation will spawn a new thread for every
     * ExecutorAwareTask that is processed
     */
    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a SequenceTask class with a public no-argument constructor. Failures are
        // caught below and the message is dropped.
        Class taskClass = (Class)msg.obj;
        try {
            Log.d("SequenceTask", taskClass.getName());
            
            // Create an instance of the task with an empty constructor
            SequenceTask task = (SequenceTask) taskClass.newInstance();
            
            /**
             * If the task implements bindExecutor, we want to pass the executor
             * to the task for later use. Otherwise run the task normally
             */
            if (task instanceof ExecutorAwareTask) {
                // ExecutorAwareTask gets its own thread, not a pool thread. The executor field is
                // read when the task runs, so it is null if no pool task has run yet.
                new Thread(new TaskRunnable(this, task)).start();
            } else {
                // Create executor that can be passed to the tasks
                if (executor == null || executor.isShutdown()) {
                    // The pool is created lazily and recreated after a shutdown. At most 10 tasks
                    // run at once and the rest queue.
                    executor = Executors.newFixedThreadPool(10);
                }
                
                // If task implements the ConcurrentTask interface, run it through the WakeLockRunnable
                if (task instanceof ConcurrentTask) {
                    executor.execute(new WakeLockRunnable(task));
                } else {
                    executor.execute(new ErrorLoggingRunnable(task));
                }                 
            }
            
        } catch (Exception e) {
            // Instantiation, access or cast failures are only logged here.
            Log.d(TaskHandler.class.getSimpleName(), String.valueOf(e.getMessage()));
        }
    }
}
