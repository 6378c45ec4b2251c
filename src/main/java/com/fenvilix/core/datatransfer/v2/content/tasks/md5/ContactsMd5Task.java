/*
 * Walks every contact in the Contacts handler under a class-wide lock, feeding hashes into the
 * shared content manager, and broadcasts completion only when the loop finishes. The static lock
 * serializes runs of this task and lets awaitLock block until a running walk ends. Interruption is
 * checked after each contact. An interrupted run logs an error and sends no MD5_COMPLETE.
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
 * Adds each contact's MD5 and, when present, its extra data (the sender's hash kept in
 * RawContacts.SYNC4) to the content manager's hashes, then sends MD5_COMPLETE for Contacts.
 */
public class ContactsMd5Task implements SequenceTask {
    /**
     * Static, so all instances share one monitor: two runs never walk contacts at once, and
     * awaitLock waits on the same object.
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
                ContentCollection contactsProvider = contentManager.handlers.get(ContentType.Contacts);
                // Size is read once before the loop, unlike the other MD5 tasks, so contacts added
                // during the walk are not visited.
                int count = contactsProvider.getSize();
                for (int i = 0; i < count; i++) {
                    ContentItem item = contactsProvider.getItem(i);
                    contentManager.addHash(item.getMd5());
                    if(item.getExtraData() != null) {
                        contentManager.addHash(item.getExtraData());
                    }
                    // isInterrupted leaves the flag set; throwing here jumps past the broadcast to
                    // the catch, so a cancelled run stops between contacts.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }
                SequenceMessage message = new SequenceMessage(SequenceMessage.BroadcastType.MD5_COMPLETE);
                message.contentType = ContentType.Contacts;
                BroadcastSender.send(context, message);

            } catch (InterruptedException ex) {
                // The exception thrown above carries no message, so this logs the text null.
                Log.e(getClass().getName(), String.valueOf(ex.getMessage()));
            }
        }
    }

    // Blocks until a running task has released the lock.
    public static synchronized void awaitLock() {
        // The class monitor is held while waiting, so concurrent callers queue one at a time; if
        // no run holds the lock this returns at once.
        synchronized (lock) {
        }
    }
}
