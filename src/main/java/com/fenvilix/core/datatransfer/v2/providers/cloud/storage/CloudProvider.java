package com.fenvilix.core.datatransfer.v2.providers.cloud.storage;

import android.content.Context;

import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.File;

/**
 * Interface for messaging with the backend cloud storage server.
 */

public interface CloudProvider {

    ////////////////////////////////////////////////////////////////////////////

    /**
     * Transfers a file from the Android sd card to the cloud.
     *
     * @param item instance of {@code ContentItem} for the file you are saving.
     * @param restoreId the key prefix of the backup.
     * @param source the Android sd card path of the file.
     * @return true if successful, otherwise false.
     */
    boolean uploadFile(ContentItem item, String restoreId, File source);

    /**
     * Uploads the given text as the content of an item.
     *
     * @param item the item being saved.
     * @param restoreId the key prefix of the backup.
     * @param message the text to upload.
     * @return true when the upload finished.
     */
    boolean uploadString(ContentItem item, String restoreId, String message);

    /**
     * Downloads every object under the given prefix into a local folder.
     *
     * @param restoreId the key prefix of the backup.
     * @param localFolder the folder to download into.
     */
    void downloadAll(String restoreId, File localFolder);

    /**
     * Reads every object under the given prefix and writes it as a contact.
     *
     * @param restoreId the key prefix of the backup.
     */
    void importBackup(String restoreId);

    /**
     * Reads every object under the given prefix and inserts it as an SMS.
     *
     * @param context the context used to write the messages.
     * @param restoreId the key prefix of the backup.
     */
    void restoreToDevice(Context context, String restoreId);

    /**
     * Counts the stored items and their total size for each content type.
     *
     * @return the summary of the stored content.
     * @throws InterruptedException if the thread was interrupted while counting.
     */
    ContentManifest getStorageStats() throws InterruptedException;

    /**
     * Prepares the connection to the storage service.
     */
    void initialize();

    /**
     * Stops any running transfers and releases the connection.
     */
    void shutdown();

    /**
     * Sets the listener that receives the transfer progress.
     *
     * @param listener the progress listener.
     */
    void setListener(TransferProgress listener);

    ////////////////////////////////////////////////////////////////////////////

} // end interface CloudProvider
