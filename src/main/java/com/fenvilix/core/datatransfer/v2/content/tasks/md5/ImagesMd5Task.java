/*
 * Walks the Images handler under a class-wide static lock, adding each hash to the shared content
 * manager, and broadcasts completion only after the whole walk. The context and manager come from
 * the service container at run time. An interruption between items ends the walk, logs at debug
 * level and suppresses the broadcast. awaitLock lets other code block until a running walk
 * releases the lock.
 */
package com.fenvilix.core.datatransfer.v2.content.tasks.md5;

import android.content.Context;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

/**
 * Adds each image's MD5 to the content manager's hashes, then sends MD5_COMPLETE for
 * Images.
 */
public class ImagesMd5Task implements SequenceTask {
    /**
     * Static, so runs of this task exclude each other and awaitLock shares the same monitor.
     */
    private static Object lock = new Object();
    private ServiceContainer serviceLocator = ServiceContainer.getInstance();
    private ContentManager contentManager;
    private Context context;

    @Override
    public void run() {
        synchronized (lock) {
            try {
                context = serviceLocator.get(SequenceContext.class);
                contentManager = serviceLocator.get(ContentManager.class);
                ContentCollection provider = contentManager.handlers.get(ContentType.Images);
                // getSize is read on every pass, and only each item's MD5 is added.
                for (int i = 0; i < provider.getSize(); i++) {
                    ContentItem item = provider.getItem(i);
                    contentManager.addHash(item.getMd5());
                    // isInterrupted leaves the flag set; throwing skips the broadcast and lands in
                    // the catch.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }

                SequenceMessage message = new SequenceMessage(SequenceMessage.BroadcastType.MD5_COMPLETE);
                // The content type tells receivers which of the four MD5 tasks finished.
                message.contentType = ContentType.Images;
                BroadcastSender.send(context, message);

            } catch (InterruptedException ex) {
                // The exception has no message, so the logged text is null.
                Log.d(getClass().getName(), String.valueOf(ex.getMessage()));
            }
        }
    }

    // Blocks until a running task has released the lock.
    public static synchronized void awaitLock() {
        // Holds the class monitor while waiting and returns at once when no run holds the lock, so
        // a run that has not started yet is not waited for.
        synchronized (lock) {
        }
    }
}
