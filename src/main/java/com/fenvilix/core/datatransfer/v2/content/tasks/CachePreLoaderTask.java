/*
 * Clears the content manager's hash set, then fills the contacts provider's cache with a
 * VCard-backed entry for each cursor row not yet cached, keyed by row id. The context and content
 * manager are fetched from the service container when run starts, so both must be registered
 * before the task runs. Any exception, such as a missing registry entry or handler, is caught by
 * the outer handler and logged at debug level, which ends preloading for the remaining rows.
 */
package com.fenvilix.core.datatransfer.v2.content.tasks;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.providers.ContactsProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.VCardContactEntry;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

import java.io.IOException;

public class CachePreLoaderTask implements SequenceTask {
    protected ServiceContainer serviceLocator = ServiceContainer.getInstance();
    protected ContentManager contentManager;
    protected Context context;
    
    @Override
    public void run() {
        try {
            context = serviceLocator.get(SequenceContext.class);
            contentManager = serviceLocator.get(ContentManager.class);
            contentManager.clearHashes();

            // The cast assumes the Contacts handler is a ContactsProvider; if it is not, the
            // ClassCastException ends the run through the outer catch.
            ContactsProvider contactsProvider = (ContactsProvider) contentManager.handlers.get(ContentType.Contacts);
            // getSize is re-read on each pass, and the lock is taken per row rather than for the
            // whole loop, so other threads can use the provider between rows.
            for (int i = 0; i < contactsProvider.getSize(); i++) {
                // The cursor is shared with the provider's own readers on other threads, so each
                // row is read under the provider's lock.
                synchronized (contactsProvider) {
                    Cursor cursor = contactsProvider.getCursor();
                    // A row the cursor cannot move to is skipped and stays uncached.
                    if (cursor.moveToPosition(i)) {
                        String rowId = ContactsProvider.getRowId(cursor);
                        // Rows already cached keep their existing entry, so a repeat run only
                        // builds entries for rows it has not seen.
                        if (!contactsProvider.cache.containsKey(rowId)) {
                            VCard vCard = contactsProvider.contactsHelper.createVCard(cursor);
                            try {
                                // If building the entry throws IOException, the stack trace is
                                // printed, the row stays uncached and later rows still load.
                                VCardContactEntry entry = new VCardContactEntry(contactsProvider, vCard);
                                contactsProvider.cache.put(rowId, entry);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            contentManager.handlers.get(ContentType.Sms);

        } catch (Exception ex) {
            Log.d("CachePreLoaderTask", String.valueOf(ex.getMessage()));
        }
    }
}
