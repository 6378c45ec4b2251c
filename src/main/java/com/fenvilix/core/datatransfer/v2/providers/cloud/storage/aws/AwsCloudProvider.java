package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.aws;

import android.content.Context;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.internal.ResettableInputStream;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.iterable.S3Objects;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.services.s3.transfer.Download;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.Upload;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.DuplicateChecker;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactWriter;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.ContentTypeNames;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.StorageConfig;
import com.fenvilix.core.datatransfer.v2.providers.cloud.utils.GetBackupStorageSystemInformation;
import com.fenvilix.core.datatransfer.v2.providers.cloud.utils.GetBackupStorageSystemInformation.StorageType;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.MediaScanNotifier;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import lombok.SneakyThrows;

/**
 * A class that implements saving content to AWS S3 cloud storage.
 */

public class AwsCloudProvider implements CloudProvider {

    ////////////////////////////////////////////////////////////////////////////

    /**
     * Log tag for this class.
     */
    private static final String TAG = AwsCloudProvider.class.getName();

    /**
     * Stays null until initialize() runs and is set back to null by shutdown(). Every transfer
     * method needs it.
     */
    TransferManager transferManager;

    /**
     * Application context.
     */
    private Context context;

    /**
     * The current session.
     */
    private Session session;

    /**
     * Used to notify the system of each downloaded file.
     */
    private MediaScanNotifier scanner;

    /**
     * Tracks which items have already been transferred.
     */
    private DuplicateChecker contentHistory;

    /**
     * Read by the upload and download progress listeners, so it must be set before any transfer
     * starts.
     */
    TransferProgress listener;

    StorageConfig config;

    ////////////////////////////////////////////////////////////////////////////

    /**
     * Initializes a new instance of this class.
     */
    public AwsCloudProvider() {
        // Both are read once from the container here, so they must already be registered when the
        // provider is created.
        this.context = ServiceContainer.getInstance().get(SequenceContext.class);
        this.session = ServiceContainer.getInstance().get(Session.class);

        scanner = new MediaScanNotifier();
        contentHistory = new DuplicateChecker();
    }

    /**
     * Transfers a file from the Android sd card to the cloud.
     *
     * @param item instance of {@code ContentItem} for the file you are saving.
     * @param restoreId the key prefix of the backup.
     * @param source the Android sd card path of the file.
     * @return true if successful, otherwise false.
     */
    @Override
    @SneakyThrows
    public final boolean uploadFile(ContentItem item, String restoreId, File source) {

        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(source.getPath(), "r");
        } catch (IOException e) {
            // A file that cannot be opened is still reported to the listener. The method then
            // returns false instead of throwing.
            listener.recordItem(item.getFileSize(), true, false);
            return false;
        }

        try {
            // The file length is passed as the content length, so the size is known before the
            // upload begins. The stream can be reset to its start, as signing the body for a server
            // on plain http needs (it reads the body once for the signature) whatever its size.
            uploadStream(item, restoreId, new ResettableInputStream(source), file.length());
        } catch (InterruptedException | IOException e) {
            // @SneakyThrows lets these checked exceptions pass even though the signature does not
            // declare them.
            throw e;
        } finally {
            file.close();
        }

        return true;
    }

    /**
     * Uploads a stream under the backup prefix and waits until it is done.
     */
    private boolean uploadStream(ContentItem item, String restoreId, InputStream stream, long byteSize) throws InterruptedException {

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(byteSize);

        // The MD5 is stored under the user metadata key "id".
        // S3ContentInfo.getMd5 reads it back, and it is the value added to the duplicate
        // history after a download.
        metadata.addUserMetadata("id", item.getMd5());

        // For example, restoreId "abc" and path "image/1.jpg" give the key "abc/image/1.jpg".
        // getStorageStats counts objects by this "<id>/<type>/" layout.
        String key = restoreId + "/" + item.getFileName();

        // The listener comes with the request, so it hears every event, the completion of a tiny
        // object included.
        Upload upload = transferManager.upload(new PutObjectRequest(config.bucket, key, stream, metadata)
                .withGeneralProgressListener(new UploadProgressListener(this)));

        // Blocks until the upload ends, so uploads run one at a time on the calling thread.
        upload.waitForUploadResult();

        return true;
    }

    @Override
    @SneakyThrows
    public final boolean uploadString(ContentItem item, String restoreId, String message) {
        // The content length is the byte count, not the character count. For example, "é" is one
        // character but two bytes in UTF-8.
        byte[] buffer = message.getBytes();
        return uploadStream(item, restoreId, new ByteArrayInputStream(buffer), buffer.length);
    }

    /**
     * Reads the whole content of an object as text.
     */
    @SneakyThrows
    private String readObjectAsString(String key) {

        GetObjectRequest request = new GetObjectRequest(config.bucket, key);
        S3Object s3Object = transferManager.getAmazonS3Client().getObject(request);

        byte[] buffer = new byte[(int)s3Object.getObjectMetadata().getContentLength()];
        S3ObjectInputStream stream = s3Object.getObjectContent();

        int offset = 0;
        // read may return fewer bytes than requested, so it loops until the buffer is full or the
        // stream ends. The stream is closed even when a read fails.
        try {
            while (offset < buffer.length) {
                int read = stream.read(buffer, offset, buffer.length - offset);
                if (read < 0)
                    break;
                offset += read;
            }
        } finally {
            stream.close();
        }

        // Decoded with the platform default charset, the same one getBytes uses in uploadString.
        return new String(buffer);
    }

    @Override
    @SneakyThrows
    public final void downloadAll(String restoreId, File localFolder) {

        if (!localFolder.exists())
            localFolder.mkdirs();

        // The trailing "/" keeps the prefix "ab" from also matching keys under "abc/".
        for (S3ObjectSummary item : S3Objects.withPrefix(transferManager.getAmazonS3Client(), config.bucket, restoreId + "/")) {

            // The listing summary carries no user metadata, so each object costs one extra
            // metadata request.
            ContentItem info = S3ContentInfo.fromMetadata(transferManager.getAmazonS3Client().getObjectMetadata(item.getBucketName(), item.getKey()));

            if (!contentHistory.shouldTransfer(listener, info))
                continue;

            // For example, folder "/sdcard/r", restoreId "abc" and key "abc/image/1.jpg" give
            // "/sdcard/r/image/1.jpg". Only the leading restoreId is removed.
            File target = new File(localFolder.getPath() + item.getKey().substring(restoreId.length()));

            // Keys that resolve outside the target folder, such as ones containing "..", are
            // skipped.
            if (!isInsideFolder(localFolder, target))
                continue;

            Download download = transferManager.download(config.bucket, item.getKey(), target);
            download.addProgressListener(new DownloadProgressListener(this));
            download.waitForCompletion();

            // An interrupt stops the loop before the count, so the last file is neither counted nor
            // added to the history.
            if (Thread.currentThread().isInterrupted())
                break;

            listener.countItem();
            contentHistory.addHash(info.getMd5());

            scanner.scanFile(target.getPath());
        }
    }

    /**
     * Checks that a file lies within the given folder.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison.
        String folderPath = folder.getCanonicalPath();
        // Appending the separator keeps "/data/a" from accepting "/data/ab/x".
        if (!folderPath.endsWith(File.separator))
            folderPath += File.separator;
        return target.getCanonicalPath().startsWith(folderPath);
    }

    @Override
    public final void importBackup(String restoreId) {

        for (S3ObjectSummary item : S3Objects.withPrefix(transferManager.getAmazonS3Client(), config.bucket, restoreId + "/")) {

            ContentItem info = S3ContentInfo.fromMetadata(transferManager.getAmazonS3Client().getObjectMetadata(item.getBucketName(), item.getKey()));

            if (!contentHistory.shouldTransfer(listener, info))
                continue;

            String content = readObjectAsString(item.getKey());

            // The content has been read but is not yet written, so an interrupt leaves this item
            // unwritten and out of the history.
            if (Thread.currentThread().isInterrupted())
                break;

            ContactWriter.write(content, null);
            listener.recordItem(info.getFileSize(), false, false);
            contentHistory.addHash(info.getMd5());
        }
    }

    @Override
    public final void restoreToDevice(Context context, String restoreId) {

        for (S3ObjectSummary item : S3Objects.withPrefix(transferManager.getAmazonS3Client(), config.bucket, restoreId + "/")) {

            ContentItem info = S3ContentInfo.fromMetadata(transferManager.getAmazonS3Client().getObjectMetadata(item.getBucketName(), item.getKey()));

            if (!contentHistory.shouldTransfer(listener, info))
                continue;

            String content = readObjectAsString(item.getKey());

            if (Thread.currentThread().isInterrupted())
                break;

            SmsMessage sms = new SmsMessage(content);
            sms.insertIntoProvider(context);

            listener.recordItem(info.getFileSize(), false, false);
            contentHistory.addHash(info.getMd5());
        }
    }

    @Override
    public final ContentManifest getStorageStats() throws InterruptedException {

        // The prefix comes from the session's restore device identifier, not from a restoreId
        // argument.
        String id = session.getRestoreDeviceIdentifier();
        ContentManifest stats = new ContentManifest();

        for (String type : ContentTypeNames.TYPES) {

            long totalSize = 0;
            int totalCount = 0;

            // For example, id "dev1" and type "image" list the prefix "dev1/image/".
            for (S3ObjectSummary object : S3Objects.withPrefix(transferManager.getAmazonS3Client(), config.bucket, id + "/" + type + "/")) {
                totalSize += object.getSize();
                totalCount++;

                // Checked after each object, so a long listing can be cancelled partway through.
                if (Thread.currentThread().isInterrupted())
                    throw new InterruptedException();
            }

            // Types with no objects leave their summary unset in the manifest.
            if (totalCount == 0)
                continue;

            ContentSummary summary = new ContentSummary();
            summary.numFiles = totalCount;
            summary.fileSize = totalSize;

            // These labels must match ContentTypeNames.TYPES. A type name with no case here is
            // counted but never stored.
            switch (type) {
                case "contact":
                    summary.contentType = ContentType.Contacts;
                    stats.setContacts(summary);
                    break;
                case "image":
                    summary.contentType = ContentType.Images;
                    stats.setImages(summary);
                    break;
                case "video":
                    summary.contentType = ContentType.Videos;
                    stats.setVideos(summary);
                    break;
                case "sms":
                    summary.contentType = ContentType.Sms;
                    stats.setSms(summary);
                    break;
            }
        }
        return stats;
    }

    @Override
    public final void initialize() {

        // The configuration is loaded again on every initialize, and a new transfer manager
        // replaces the field.
        config = GetBackupStorageSystemInformation.fetchBackupSettings(context, StorageType.AWS);

        BasicAWSCredentials credentials = new BasicAWSCredentials(config.accessKey, config.secretKey);
        // Without an endpoint in the settings the client goes to Amazon S3. An S3-compatible server
        // is addressed by path, and gets plain (not aws-chunked) bodies.
        transferManager = config.endpoint == null ? new TransferManager(credentials)
                : new TransferManager(AmazonS3ClientBuilder.standard()
                        .withCredentials(new AWSStaticCredentialsProvider(credentials))
                        .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(config.endpoint, "us-east-1"))
                        .withPathStyleAccessEnabled(true).withChunkedEncodingDisabled(true).build());
    }

    @Override
    public final void shutdown() {
        if (transferManager != null) {
            // Aborts running transfers. Clearing the field lets a second shutdown or finalize skip
            // this step.
            transferManager.shutdownNow();
            transferManager = null;
        }
    }

    @Override
    public final void setListener(TransferProgress listener) {
        this.listener = listener;
    }

    /**
     * Stops the transfer manager when this object is collected.
     */
    @Override
    public void finalize() {
        if (transferManager != null) {
            transferManager.shutdownNow();
        }
    }

    ////////////////////////////////////////////////////////////////////////////

} // end class AwsCloudProvider
