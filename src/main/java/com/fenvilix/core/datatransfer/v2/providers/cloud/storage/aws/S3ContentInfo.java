/*
 * Wraps the metadata of one S3 object as a ContentItem, so AwsCloudProvider's restore loops can
 * pass it to the duplicate check and read its size and hash. The hash is the value stored under
 * the user metadata key "id" at upload.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.aws;

import com.amazonaws.services.s3.model.ObjectMetadata;
import com.fenvilix.core.datatransfer.v2.content.providers.CachedContent;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;

import java.util.Map;

final public class S3ContentInfo implements ContentItem {

    ObjectMetadata metadata;

    private S3ContentInfo(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public long getFileSize() {

        // The object's size in bytes.
        return metadata.getContentLength();
    }

    @Override
    public String getMd5() {

        Map<String, String> map = metadata.getUserMetadata();

        // The map is checked for null and for the key, so an object uploaded without "id" gives an
        // empty string.
        if (map != null && map.containsKey("id"))
            return map.get("id");

        return "";
    }

    @Override
    public String getFileName() {
        // The ETag stands in for the name here, not the object key.
        return metadata.getETag();
    }

    /**
     * Bare metadata holds no local path, owner, extra data or content type, so these getters
     * return null.
     */
    @Override
    public String getFilePath() {
        return null;
    }

    @Override
    public String getMimeType() {
        return metadata.getContentType();
    }

    ///////////////////

    @Override
    public CachedContent getOwner() {
        return null;
    }

    @Override
    public String getExtraData() {
        return null;
    }

    @Override
    public ContentType getContentType() {
        return null;
    }

    ///////////////////

    public static S3ContentInfo fromMetadata(ObjectMetadata metadata) {

        return new S3ContentInfo(metadata);
    }
}
