/*
 * Describes one file to transfer. Size, MIME type, name and MD5 travel in the XML message, while
 * the local path, owning CachedContent and extra data stay on this side and are never written or
 * parsed. The content type is derived from the MIME type rather than stored.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import com.fenvilix.core.datatransfer.v2.content.providers.CachedContent;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.io.File;

public final class FileInfo extends XmlMessage implements ContentItem {

    public String mimeType;
    public String fileName;
    public String md5;
    public long fileSize;
    public CachedContent dataSource;
    public String extraData;
    public String filePath;

    public FileInfo() {
    }

    public FileInfo(String xml) {
        super(xml);
    }

    @Override
    public final void parse(String xml) {
        // Missing tags give size 0 and null strings. A null mimeType later makes getContentType
        // throw NullPointerException.
        fileSize = findLongTag("FileSize", xml);
        mimeType = findTagValue("MimeType", xml);
        fileName = findTagValue("FileName", xml);
        md5 = findTagValue("MD5", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<FileSize>").append(Long.toString(fileSize)).append("</FileSize>");
        xml.append("<MimeType>").append(mimeType).append("</MimeType>");
        xml.append("<FileName>").append(fileName).append("</FileName>");
        xml.append("<MD5>").append(md5).append("</MD5>");
        return wrapXml(xml.toString());
    }

    @Override
    public final long getFileSize() {

        return fileSize;
    }

    @Override
    public final String getMimeType() {

        return mimeType;
    }

    @Override
    public final String getFileName() {

        return fileName;
    }

    @Override
    public final String getFilePath() {

        return filePath;
    }

    /**
     * Also replaces fileName with the last path segment, overwriting any name parsed from XML;
     * e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    public final void setFilePath(String path) {
        filePath = path;
        File file = new File(path);
        fileName = file.getName();
    }

    @Override
    public final String getMd5() {

        return md5;
    }

    @Override
    public final CachedContent getOwner() {

        return dataSource;
    }

    @Override
    public final String getExtraData() {

        return extraData;
    }

    @Override
    public final ContentType getContentType() {

        ContentType contentType = ContentType.Unknown;

        // Matching ignores case. The exact "text/xml" test must stay before the generic "text"
        // prefix, or text/xml would be classed as Contacts. For example, "text/x-vcard" gives
        // Contacts, "image/png" gives Images and "audio/mpeg" gives Unknown.
        String lowerCaseMimeType = mimeType.toLowerCase();
        if (lowerCaseMimeType.equals("text/xml")) {
            contentType = ContentType.Sms;
        } else if (lowerCaseMimeType.startsWith("text")) {
            contentType = ContentType.Contacts;
        } else if (lowerCaseMimeType.startsWith("image")) {
            contentType = ContentType.Images;
        } else if (lowerCaseMimeType.startsWith("video")) {
            contentType = ContentType.Videos;
        }

        return contentType;
    }
}
