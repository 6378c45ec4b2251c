/*
 * Indexed collection of one content type's items, with per-type totals; callers read items by
 * position.
 */
package com.fenvilix.core.datatransfer.v2.content.model;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

public interface ContentCollection {
    int getSize();
    ContentItem getItem(int index);
    ContentType getContentType();
    ContentStats getStats();
}
