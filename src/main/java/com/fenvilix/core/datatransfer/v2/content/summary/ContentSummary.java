/*
 * One content type's file count and total byte size, exposed through ContentStats. It is written
 * as a bare element named after the type, without the Comm wrapper, so ContentManifest can embed
 * it.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import com.fenvilix.core.datatransfer.v2.content.model.ContentStats;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

public final class ContentSummary extends XmlMessage implements ContentStats {
    public ContentType contentType;
    public int numFiles;
    public long fileSize;

    public ContentSummary() {
    }

    public ContentSummary(String xml) {
        super(xml);
    }

    @Override
    public final int getCount() {
        return numFiles;
    }

    @Override
    public final long getTotalSize() {
        return fileSize;
    }

    @Override
    public final void parse(String xml) {
        String element = xml.replace("<?xml version=\"1.0\" encoding=\"utf-8\" ?>", "");
        // The type is the text between the first '<' and the first '>' once any XML declaration is
        // removed, so the element must start the string. "<Images>..." yields Images, and a name
        // that is not a ContentType constant makes valueOf throw IllegalArgumentException.
        String type = element.substring(1, element.indexOf(">"));
        contentType = ContentType.valueOf(type);
        // Missing count or size tags leave 0.
        numFiles = findIntTag("NumFiles", xml);
        fileSize = findLongTag("FileSize", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(contentType).append(">");
        xml.append("<FileSize>").append(fileSize).append("</FileSize>");
        xml.append("<NumFiles>").append(numFiles).append("</NumFiles>");
        xml.append("</").append(contentType).append(">");
        return xml.toString();
    }

}
