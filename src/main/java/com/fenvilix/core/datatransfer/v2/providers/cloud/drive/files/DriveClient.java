/*
 * Wraps a Google Play services Drive connection for backup transfers. connect attaches the session
 * and blocks until the API client is connected. loadFolders then finds or creates a folder named
 * by the session's restore device identifier under the Drive root, plus one child per content type
 * name, and caches those children by name. Uploads, text reads and listings resolve a backup path
 * to a cached folder and wait on each pending Drive call with await. Interrupted statuses and
 * thread interrupts become InterruptedException, and upload reports bytes and items to the shared
 * TransferProgress, which must be assigned before any upload.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.ContentTypeNames;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.hub.controller.HubController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import lombok.SneakyThrows;

public final class DriveClient {
    /**
     * Public so DriveCloudProvider can pass it to Drive calls directly and disconnect it in
     * shutdown.
     */
    public GoogleApiClient client = null;
    /**
     * Keyed by content type name. It stays empty until loadFolders runs, and until then
     * getFolderForPath returns null for every path.
     */
    HashMap<String, DriveFolder> folders;
    /**
     * Assigned from outside through DriveCloudProvider.setListener. upload dereferences it on
     * every path, so it must be set before uploading.
     */
    TransferProgress progress;
    Context context;
    private Session session;

    DriveClient() {
        // The client is built with file and app-folder scopes but is not connected here. connect
        // does that later.
        this.client = new GoogleApiClient.Builder(HubController.getInstance().getContext()).addApi(Drive.API).addScope(Drive.SCOPE_FILE).addScope(Drive.SCOPE_APPFOLDER).build();
        this.folders = new HashMap<>();
    }

    /**
     * Must run before loadFolders, which reads the session set here. blockingConnect holds the
     * calling thread until the connection resolves, and a failed result is thrown as IOException
     * without being declared.
     */
    @SneakyThrows
    public final void connect() {
        this.context = ServiceContainer.getInstance().get(SequenceContext.class);
        this.session = ServiceContainer.getInstance().get(Session.class);
        if (!this.client.isConnected()) {
            ConnectionResult connection = this.client.blockingConnect();
            if (!connection.isSuccess()) throw new IOException("Unable to connect to Drive");
        }
    }

    public final void loadFolders() {
        // The tree is root, then the device folder, then one folder per type. If any level yields
        // null, that level's children are skipped, leaving those types absent from the map.
        DriveFolder folder = Drive.DriveApi.getRootFolder(this.client);
        if (folder != null) {
            folder = getOrCreateFolder(folder, session.getRestoreDeviceIdentifier());
            if (folder != null) {
                for (String type : ContentTypeNames.TYPES) {
                    DriveFolder typeFolder = getOrCreateFolder(folder, type);
                    if (typeFolder != null) {
                        this.folders.put(type, typeFolder);
                    }
                }
            }

        }
    }

    /**
     * Reuses the first non-trashed child whose title equals name, otherwise creates one. A failed
     * create status is thrown as IOException with the status message.
     */
    @SneakyThrows
    private DriveFolder getOrCreateFolder(DriveFolder parent, String name) {
        DriveFolder folder = null;
        DriveId driveId = findChildId(parent, name);
        if (driveId != null) {
            folder = Drive.DriveApi.getFolder(this.client, driveId);
        } else {
            MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(name).build();
            DriveFolder.DriveFolderResult result = parent.createFolder(this.client, changeSet).await();
            if (result.getStatus().isInterrupted()) {
                throw new InterruptedException();
            } else if (result.getStatus().isSuccess()) {
                folder = result.getDriveFolder();
            } else {
                throw new IOException(result.getStatus().getStatusMessage());
            }
        }

        return folder;
    }

    /**
     * Returns null both when nothing matches and when the query status is unsuccessful, so callers
     * cannot tell the two apart. Only an interrupted status throws.
     */
    private DriveId findChildId(DriveFolder parent, String name) throws InterruptedException {
        Query query = new Query.Builder().addFilter(Filters.and(Filters.eq(SearchableField.TITLE, name), Filters.eq(SearchableField.TRASHED, false))).build();
        DriveApi.MetadataBufferResult result = parent.queryChildren(this.client, query).await();
        if (result.getStatus().isInterrupted()) {
            throw new InterruptedException();
        } else {
            DriveId id = null;
            if (result.getStatus().isSuccess()) {
                MetadataBuffer metadataBuffer = result.getMetadataBuffer();
                if (metadataBuffer.getCount() > 0) {
                    // With duplicate titles, only the first result in the buffer is used.
                    id = metadataBuffer.get(0).getDriveId();
                }
                // The id is read before the buffer is closed. The buffer is closed only on
                // success, where it was obtained.
                metadataBuffer.close();
            }

            return id;
        }
    }

    /**
     * Returns true only when Drive confirms the new file. An unknown folder or an existing child
     * of the same name counts as skipped and returns false. The caller keeps ownership of source
     * and closes it.
     */
    @SneakyThrows
    public final boolean upload(ContentItem item, String backupType, Object source) {
        // Stream sources are copied in chunks of up to 256000 bytes.
        byte[] buffer = new byte[256000];
        DriveFolder folder = this.getFolderForPath(backupType);
        // Duplicate detection here is by file name in the target folder only, not by content.
        if (folder != null && findChildId(folder, item.getFileName()) == null) {
            // The "#" prefix is what DriveMetadataItem.getMd5 strips to recover the MD5.
            MetadataChangeSet changeSet = (new MetadataChangeSet.Builder()).setMimeType(item.getMimeType()).setDescription("#" + item.getMd5()).setTitle(item.getFileName()).build();
            DriveApi.ContentsResult result = Drive.DriveApi.newContents(this.client).await();
            if (result.getStatus().isInterrupted()) {
                throw new InterruptedException();
            }

            if (!result.getStatus().isSuccess()) {
                throw new IOException(result.getStatus().getStatusMessage());
            }

            Contents contents = result.getContents();

            boolean success;
            try {
                // A String is written in one call using the platform default charset. Progress
                // gets the item's declared size at once instead of per-chunk bytes.
                if (source instanceof String) {
                    String str = (String) source;
                    contents.getOutputStream().write(str.getBytes());
                    progress.recordItem(item.getFileSize(), false, false);
                } else if (source instanceof InputStream) {
                    InputStream inputStream = (InputStream) source;
                    OutputStream stream = contents.getOutputStream();
                    int read;
                    // A negative read ends the copy. Each chunk is added to progress, and the
                    // interrupt check after each write lets a long copy stop between chunks.
                    while ((read = inputStream.read(buffer)) >= 0) {
                        stream.write(buffer, 0, read);
                        progress.addBytes(read);
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }

                    // The item is counted only after its bytes are fully written to contents,
                    // before the Drive file is created.
                    progress.countItem();
                } else if (source instanceof RandomAccessFile) {
                    RandomAccessFile file = (RandomAccessFile) source;
                    OutputStream stream = contents.getOutputStream();
                    int read;
                    while ((read = file.read(buffer)) >= 0) {
                        stream.write(buffer, 0, read);
                        progress.addBytes(read);
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }
                    progress.countItem();
                }

                // The file is created with the metadata built above, whose description carries the
                // MD5. A failed status becomes a false return rather than an exception.
                DriveFolder.DriveFileResult createResult = folder.createFile(this.client, changeSet, contents).await();
                if (createResult.getStatus().isInterrupted()) {
                    throw new InterruptedException();
                }

                success = createResult.getStatus().isSuccess();
            } finally {
                // Runs whether creation succeeds, fails or throws, so the contents handle is
                // released on every path.
                contents.close();
            }
            return success;
        } else {
            // The first flag marks the item as not transferred. The same call is used wherever an
            // item is skipped or fails.
            progress.recordItem(item.getFileSize(), true, false);
            return false;
        }
    }

    /**
     * Reads a whole Drive file into memory and returns it as text. Open failures throw
     * IOException, and an interrupt between chunks throws InterruptedException after contents is
     * closed.
     */
    @SneakyThrows
    public final String readText(DriveId driveId) {
        DriveApi.ContentsResult result = Drive.DriveApi.getFile(this.client, driveId).openContents(this.client, DriveFile.MODE_READ_ONLY, null).await();
        if (result.getStatus().isInterrupted()) {
            throw new InterruptedException();
        } else if (!result.getStatus().isSuccess()) {
            throw new IOException(result.getStatus().getStatusMessage());
        } else {
            Contents contents = result.getContents();
            byte[] buffer = new byte[256000];
            // The bytes are decoded once at the end, so a character split between reads stays whole.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream stream = contents.getInputStream();

            try {
                int read;
                while ((read = stream.read(buffer)) >= 0) {
                    bytes.write(buffer, 0, read);
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }
            } catch (InterruptedException ex) {
                throw ex;
            } finally {
                contents.close();
            }

            // Decoding uses the platform default charset, matching the charset upload uses for
            // String sources.
            return bytes.toString();
        }
    }

    /**
     * Uses the second slash-separated segment as the type key. For "/image", split gives "" and
     * "image", so the "image" folder is returned if it was loaded; "image" alone has one segment
     * and gives null.
     */
    public final DriveFolder getFolderForPath(String path) {
        String type = null;
        DriveFolder folder = null;
        String[] parts = path.split("/");
        if (parts.length >= 2 && this.folders.containsKey(parts[1])) {
            type = parts[1];
        }

        if (type != null) {
            folder = this.folders.get(type);
        }
        return folder;
    }

    /**
     * Lists non-trashed children of the folder. The caller owns the returned metadata buffer and
     * must close it.
     */
    @SneakyThrows
    public final DriveApi.MetadataBufferResult listChildren(DriveFolder driveFolder) {
        Query query = (new Query.Builder()).addFilter(Filters.eq(SearchableField.TRASHED, false)).build();
        DriveApi.MetadataBufferResult result = driveFolder.queryChildren(this.client, query).await();
        if (result.getStatus().isInterrupted()) {
            throw new InterruptedException();
        } else if (!result.getStatus().isSuccess()) {
            // Unlike findChildId, a failed listing is an error here rather than an empty result.
            throw new IOException("Unable to read drive");
        } else {
            return result;
        }
    }

    /**
     * Disconnects when the object is garbage collected, in addition to any explicit shutdown by
     * the provider.
     */
    @Override
    public final void finalize() {
        if (this.client != null) {
            this.client.disconnect();
        }

    }
}
