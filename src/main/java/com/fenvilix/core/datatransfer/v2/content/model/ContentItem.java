package com.fenvilix.core.datatransfer.v2.content.model;

import com.fenvilix.core.datatransfer.v2.content.providers.CachedContent;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

/**
 * One entry of a collection. Callers must allow getMd5 to return null, as ContactsMd5Task does.
 */
public interface ContentItem {
    ContentType getContentType();
    long getId();
    String getFileMimeType();
    String getPath();
    String getMimeType();
    String getDisplayName();
    CachedContent getOwner();
    String getMd5();
}
