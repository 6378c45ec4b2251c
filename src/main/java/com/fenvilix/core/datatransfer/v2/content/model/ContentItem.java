package com.fenvilix.core.datatransfer.v2.content.model;

import com.fenvilix.core.datatransfer.v2.content.providers.CachedContent;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

/**
 * One entry of a collection. Callers must allow getExtraData to return null, as ContactsMd5Task
 * does.
 */
public interface ContentItem {
    ContentType getContentType();
    long getFileSize();
    String getMimeType();
    String getFileName();
    String getFilePath();
    String getMd5();
    CachedContent getOwner();
    String getExtraData();
}
