/*
 * Implements the cloud provider contract on top of DriveClient. initialize or getStorageStats
 * connects and loads the per-type folders. setListener hands the TransferProgress to the client,
 * and every transfer method reports into it. Upload methods pass local files or strings to
 * DriveClient.upload. The restore methods list a type folder and, for each item the
 * DuplicateChecker approves, do one of three things: write the file to disk, feed its text to
 * ContactWriter, or parse it as an SMS and insert it through the given Context. Each completed
 * item's MD5 is then registered with the checker. getStorageStats counts files and bytes per type
 * folder into a ContentManifest.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files;

import android.content.Context;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.fenvilix.core.datatransfer.v2.content.DuplicateChecker;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactWriter;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.MediaScanNotifier;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import lombok.SneakyThrows;

public class DriveCloudProvider implements CloudProvider {
    private static final String TAG = DriveCloudProvider.class.getName();
    /**
     * Created with the provider, so the API client is built at construction time but only
     * connected in initialize or getStorageStats.
     */
    public DriveClient drive = new DriveClient();
    private MediaScanNotifier scanner = new MediaScanNotifier();
    private DuplicateChecker duplicateChecker = new DuplicateChecker();

    @Override
    @SneakyThrows
    public final boolean uploadFile(ContentItem item, String backupType, File file) {
        // Opens the file read-only. Failure to open, such as a missing file, is recorded as a
        // skipped item and returns false instead of throwing.
        RandomAccessFile reader;
        try {
            reader = new RandomAccessFile(file.getPath(), "r");
        } catch (IOException ex) {
            drive.progress.recordItem(item.getFileSize(), true, false);
            return false;
        }
        try {
            return drive.upload(item, backupType, reader);
        } finally {
            // The provider owns the reader and closes it after upload returns or throws.
            reader.close();
        }
    }

    @Override
    public final boolean uploadString(ContentItem item, String backupType, String value) {
        return drive.upload(item, backupType, value);
    }

    @Override
    @SneakyThrows
    public final void downloadAll(String backupType, File localFolder) {
        // An unknown type yields null, and the method then does nothing.
        DriveFolder folder = drive.getFolderForPath(backupType);
        if (folder != null) {

            // The mkdirs result is not checked. A missing folder shows up later when the output
            // file cannot be opened.
            if (!localFolder.exists()) {
                localFolder.mkdirs();
            }

            DriveApi.MetadataBufferResult result = drive.listChildren(folder);
            // One buffer of up to 256000 bytes is reused for every file in the folder.
            byte[] buff = new byte[256000];
            MetadataBuffer metadataBuffer = result.getMetadataBuffer();

            try {
                // Items the checker rejects are skipped without a progress record here.
                for (int i = 0; i < metadataBuffer.getCount(); i++) {
                    Metadata metadata = metadataBuffer.get(i);
                    ContentItem item = DriveMetadataItem.fromMetadata(metadata);
                    // DuplicateChecker decides whether to fetch the item. A completed item is
                    // registered with addHash under its MD5, so later checks can skip it.
                    if (duplicateChecker.shouldTransfer(drive.progress, item)) {
                        // A fresh forwarder per file starts its reported count at zero, so each
                        // file's bytes are reported from the start.
                        DriveFile.DownloadProgressListener listener = new ProgressForwarder(this);
                        DriveApi.ContentsResult openResult = Drive.DriveApi.getFile(drive.client, metadata.getDriveId()).openContents(drive.client, DriveFile.MODE_READ_ONLY, listener).await();
                        if (openResult.getStatus().isInterrupted()) {
                            throw new InterruptedException();
                        }

                        // A file that cannot be opened is recorded as not transferred, and the
                        // loop moves on to the next item.
                        if (openResult.getStatus().isSuccess()) {
                            Contents contents = openResult.getContents();
                            RandomAccessFile output = null;

                            try {
                                // The title becomes the file name. The canonical containment check
                                // rejects titles such as "../x" that would land outside localFolder. A
                                // rejected item is recorded with the first flag set, and the
                                // finally block still closes contents on continue.
                                File path = new File(localFolder.getPath(), metadata.getTitle());
                                if (!isWithinDirectory(localFolder, path)) {
                                    this.drive.progress.recordItem(item.getFileSize(), true, false);
                                    continue;
                                }
                                // Opened for writing, created if absent and emptied, so a longer
                                // file of the same name leaves no bytes behind.
                                output = new RandomAccessFile(path, "rw");
                                output.setLength(0);
                                InputStream inputStream = contents.getInputStream();
                                int amt;
                                long offset = 0;

                                while ((amt = inputStream.read(buff)) >= 0) {
                                    output.write(buff, 0, amt);
                                    // The offset is kept at twice the bytes written because
                                    // ProgressForwarder halves it. After two 1000-byte reads,
                                    // offset is 4000, the forwarder computes 2000, and it adds
                                    // only the 1000-byte difference since its last report.
                                    offset += amt * 2;
                                    listener.onProgress(offset, 0);
                                    if (Thread.currentThread().isInterrupted()) {
                                        throw new InterruptedException();
                                    }
                                }

                                // The count, hash registration and media scan happen only after
                                // the whole stream is copied. An interrupted or failed copy leaves
                                // a partial file that is not registered.
                                drive.progress.countItem();
                                duplicateChecker.addHash(item.getMd5());
                                // Asks the media scanner to index the new file so it appears to
                                // other apps.
                                scanner.scanFile(path.getPath());
                            } catch (InterruptedException | IOException ex) {
                                // Rethrown so the caller sees the failure. The finally block still
                                // closes contents and the output file first.
                                throw ex;
                            } finally {
                                contents.close();
                                if (output != null) {
                                    output.close();
                                }
                            }
                        } else {
                            this.drive.progress.recordItem(item.getFileSize(), true, false);
                        }
                    }
                }
            } catch (InterruptedException ex) {
                throw ex;
            } finally {
                // Closed whether the loop completes, continues past items or throws.
                metadataBuffer.close();
            }
        }
    }

    @Override
    @SneakyThrows
    public final void importBackup(String drivePath) {
        // drivePath resolves like any backup path, through its second segment.
        DriveFolder driveFolder = this.drive.getFolderForPath(drivePath);
        if (driveFolder != null) {
            DriveApi.MetadataBufferResult result = drive.listChildren(driveFolder);
            MetadataBuffer metadataBuffer = result.getMetadataBuffer();

            try {
                for (int i = 0; i < metadataBuffer.getCount(); i++) {
                    Metadata metadata = metadataBuffer.get(i);
                    ContentItem item = DriveMetadataItem.fromMetadata(metadata);
                    if (this.duplicateChecker.shouldTransfer(this.drive.progress, item)) {
                        // Each file is read whole and written as contact data. Progress records
                        // the file size, matching DriveMetadataItem.getFileSize.
                        String text = this.drive.readText(metadata.getDriveId());
                        // Written before the progress record and hash, so a write that throws
                        // leaves the item unregistered and it is offered again next time.
                        ContactWriter.write(text, null);
                        this.drive.progress.recordItem(metadata.getFileSize(), false, false);
                        duplicateChecker.addHash(item.getMd5());
                        // The interrupt is checked only after an item is fully processed, so one
                        // file is never left half imported.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }
                }
            } catch (InterruptedException ex) {
                throw ex;
            } finally {
                metadataBuffer.close();
            }
        }
    }

    /**
     * Each approved file is read as text, parsed into one SmsMessage and inserted through the
     * given Context before progress and hash are recorded.
     */
    @Override
    @SneakyThrows
    public final void restoreToDevice(Context context, String backupType) {
        DriveFolder driveFolder = this.drive.getFolderForPath(backupType);
        if (driveFolder != null) {
            DriveApi.MetadataBufferResult result = this.drive.listChildren(driveFolder);
            MetadataBuffer metadataBuffer = result.getMetadataBuffer();

            try {
                for (int i = 0; i < metadataBuffer.getCount(); i++) {
                    Metadata metadata = metadataBuffer.get(i);
                    ContentItem item = DriveMetadataItem.fromMetadata(metadata);
                    if (this.duplicateChecker.shouldTransfer(drive.progress, item)) {
                        SmsMessage smsMessage = new SmsMessage(this.drive.readText(metadata.getDriveId()));
                        smsMessage.insertIntoProvider(context);
                        drive.progress.recordItem(metadata.getFileSize(), false, false);
                        duplicateChecker.addHash(item.getMd5());
                        // As in importBackup, stopping happens between messages, never inside one.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }
                }
            } catch (InterruptedException ex) {
                throw ex;
            } finally {
                metadataBuffer.close();
            }
        }
    }

    @Override
    @SneakyThrows
    public final ContentManifest getStorageStats() {
        drive.connect();
        drive.loadFolders();
        ContentManifest summary = new ContentManifest();
        for (DriveFolder driveFolder : drive.folders.values()) {
            // The folder's own title is fetched because the folder map's keys are not iterated
            // here, and the title selects the manifest slot below.
            DriveResource.MetadataResult result = driveFolder.getMetadata(drive.client).await();
            if (result.getStatus().isInterrupted()) {
                throw new InterruptedException();
            } else if (!result.getStatus().isSuccess()) {
                throw new IOException("Unable to read drive");
            } else {
                String folderName = result.getMetadata().getTitle();
                DriveApi.MetadataBufferResult listResult = drive.listChildren(driveFolder);
                int fileCount = 0;
                long totalSize = 0;
                MetadataBuffer buffer = listResult.getMetadataBuffer();

                try {
                    fileCount += buffer.getCount();
                    // Sizes are summed from metadata only, without downloading any content.
                    for (int i = 0; i < fileCount; i++) {
                        Metadata metadata = buffer.get(i);
                        totalSize += metadata.getFileSize();
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } catch (InterruptedException ex) {
                    throw ex;
                } finally {
                    buffer.close();
                }

                // Empty folders are left out, so their manifest slots keep whatever
                // ContentManifest starts with.
                if (fileCount != 0) {
                    ContentSummary summaryType = new ContentSummary();
                    summaryType.numFiles = fileCount;
                    summaryType.fileSize = totalSize;
                    // Only the four listed titles reach the manifest. A folder with any other
                    // title is counted but its summary is dropped.
                    switch (folderName) {
                        case "contact":
                            summaryType.contentType = ContentType.Contacts;
                            summary.setContacts(summaryType);
                            break;
                        case "image":
                            summaryType.contentType = ContentType.Images;
                            summary.setImages(summaryType);
                            break;
                        case "video":
                            summaryType.contentType = ContentType.Videos;
                            summary.setVideos(summaryType);
                            break;
                        case "sms":
                            summaryType.contentType = ContentType.Sms;
                            summary.setSms(summaryType);
                            break;
                    }
                }
            }
        }

        return summary;
    }

    /**
     * Must run before transfers so the type folders are cached. Otherwise every path lookup yields
     * null and transfers do nothing.
     */
    @Override
    public final void initialize() {
        drive.connect();
        drive.loadFolders();
    }

    @Override
    public final void shutdown() {
        // Disconnects without clearing the cached folders. A later initialize reconnects and puts
        // freshly looked-up folders into the same map.
        if (drive.client != null) {
            drive.client.disconnect();
        }
    }

    @Override
    public final void setListener(TransferProgress progress) {
        // The client, the upload and download loops and every ProgressForwarder read this field,
        // so it must be set before any transfer.
        drive.progress = progress;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            // The trailing separator keeps a sibling with a shared prefix out. With dir
            // "/data/out", "/data/outside/f" fails, "/data/out/../x" resolves to "/data/x" and
            // fails, and "/data/out/a.jpg" passes.
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }
}
