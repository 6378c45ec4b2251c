/*
 * Launches the four per-type MD5 tasks through the sequence service and gives callers one call
 * that waits on each task's lock. The context is read from the service container inside run, so it
 * must be registered before the task runs.
 */
package com.fenvilix.core.datatransfer.v2.content.tasks;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.ContactsMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.ImagesMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.SmsMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.VideosMd5Task;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

public class ContentSequenceTask implements SequenceTask {
    Context context;

    @Override
    public void run() {
        context = ServiceContainer.getInstance().get(SequenceContext.class);
        SequenceService.startTask(context, ContactsMd5Task.class);
        SequenceService.startTask(context, ImagesMd5Task.class);
        SequenceService.startTask(context, VideosMd5Task.class);
        SequenceService.startTask(context, SmsMd5Task.class);
    }

    /**
     * Waits on each task's lock in turn: contacts, images, videos, sms. A task that has not yet
     * taken its lock is not waited for, so this covers only runs already in progress.
     */
    public static synchronized void awaitLocks() {
        ContactsMd5Task.awaitLock();
        ImagesMd5Task.awaitLock();
        VideosMd5Task.awaitLock();
        SmsMd5Task.awaitLock();
    }
}
