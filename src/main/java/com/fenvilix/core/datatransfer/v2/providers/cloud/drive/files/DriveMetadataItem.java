package com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files;

import com.google.android.gms.drive.Metadata;
import com.fenvilix.core.datatransfer.v2.content.providers.CachedContent;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

/**
 * Lightweight content item representation backed by drive metadata
 */
public final class DriveMetadataItem implements ContentItem {
    /**
     * Holds the metadata object it was built from; every getter reads it on each call.
     */
    Metadata metadata;

    /**
     * Instances come only from fromMetadata.
     */
    private DriveMetadataItem(Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final long getFileSize() {
        // Progress entries for this item carry the same value that importBackup and
        // restoreToDevice record through the metadata's getFileSize.
        return this.metadata.getFileSize();
    }

    @Override
    public final String getMd5() {
        // Upload stores the MD5 in the description behind a "#" marker; this strips it. A
        // description without the marker gives an empty string.
        return this.metadata.getDescription().startsWith("#") ? this.metadata.getDescription().substring(1) : "";
    }

    @Override
    public final String getFileName() {
        return this.metadata.getTitle();
    }

    @Override
    public final String getFilePath() {
        // Drive metadata supplies no value for this here, so callers get null.
        return null;
    }

    @Override
    public final String getMimeType() {
        return this.metadata.getMimeType();
    }

    @Override
    public final ContentType getContentType() {
        return null;
    }

    @Override
    public final CachedContent getOwner() {
        return null;
    }

    public static DriveMetadataItem fromMetadata(Metadata metadata) {
        return new DriveMetadataItem(metadata);
    }

    @Override
    public final String getExtraData() {
        return null;
    }
}
