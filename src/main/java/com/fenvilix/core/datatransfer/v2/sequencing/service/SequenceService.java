package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;

import java.util.ArrayList;

/**
 * Handles starting the sequence, or a standalone task. Use the static method to issue start command
 */
public class SequenceService extends Service {

    /** SequenceService's internal handler */
    private TaskHandler handler;
    
    /** SequenceService's internal looper */
    private Looper looper;
    
    /** Helper reference to the SequenceNavigator */
    private SequenceNavigator navigator;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize services
        new ServiceInitializer().initialize(getApplicationContext());

        // Initialize handler and navigator
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_DEFAULT);
        // The thread must be started before getLooper(), so that task messages run on this
        // background looper and not the main thread.
        thread.start();
        looper = thread.getLooper();
        handler = new TaskHandler(looper, this.getApplicationContext());
        navigator = new SequenceNavigator();
    }
    
    /**
     * This runs on the main thread, so navigator calls happen there. A sticky restart can deliver
     * a null intent, which is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /** Dispatch commands to start sequence and task execution */
        if (intent != null) {
            switch (intent.getAction()) {
                case "SEQUENCE":
                    // The extra comes back as a Serializable and is cast back to the ArrayList
                    // that SequenceLauncher put in.
                    navigator.start((ArrayList<SequenceStep>) intent.getExtras().get("SEQUENCE"));
                    break;
                case "SEQUENCE_NEXT":
                    navigator.next();
                    break;
                case "SEQUENCE_CANCEL":
                    navigator.cancel();
                    break;
                case "sequence-task":
                    Class task = (Class<SequenceTask>)intent.getExtras().get("sequence-task");
                    // Only the task class is posted. TaskHandler creates the instance on the
                    // handler thread.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = startId;
                    msg.obj = task;
                    handler.sendMessage(msg);
                    break;
                 default:
                     break;
            }
        }
        
        // Sequence service should remain sticky
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The task thread and pool belong to this instance; onCreate makes new ones.
        looper.quit();
        if (handler.executor != null) {
            handler.executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder implementation
        return null;
    }

    /**
     * Start a standalone task that must implement the SequenceTask interface
     * @param context The application context
     * @param task The class of the task to execute, must implement a
     * SequenceTask subinterface
     */
    public static void startTask(Context context, Class<? extends SequenceTask> task) {
        // With a null context the call does nothing and the task is never run.
        if (context != null) {
            Intent intent = new Intent(context, SequenceService.class);
            intent.setAction("sequence-task");
            intent.putExtra("sequence-task", task);
            context.startService(intent);
        }
    }
}
