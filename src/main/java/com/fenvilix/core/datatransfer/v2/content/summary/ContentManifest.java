/*
 * Holds up to four per-type summaries (contacts, images, videos, SMS) and converts them to and
 * from one wrapped XML message. Parsing picks each type's element out of the message, builds a
 * ContentSummary from it, then drops any summary whose file count or total size is not positive.
 * After parsing, a null field therefore means "nothing of this type" to hasContent, getAll,
 * getTotalCount and toXml. The setters store a summary as given, without that check.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.util.ArrayList;

/**
 * Capable of building/parsing any summary types.
 */
public class ContentManifest extends XmlMessage {

    /**
     * Each field is null when its type is absent or empty. The fields carry no initializers, so
     * values that parse sets during the superclass constructor are not overwritten afterwards.
     */
    protected ContentSummary contacts;
    protected ContentSummary images;
    protected ContentSummary videos;
    protected ContentSummary sms;

    public ContentManifest() {
    }

    public ContentManifest(String xml) {
        super(xml);
    }

    @Override
    public final void parse(String xml) {

        // Each element is optional. findTagElement returns the whole element including its own
        // tags, e.g. "<Sms><FileSize>900</FileSize><NumFiles>3</NumFiles></Sms>", and
        // ContentSummary needs that opening tag to read its type.
        String contactsElement = findTagElement("Contacts", xml);
        if (contactsElement != null) {
            contacts = new ContentSummary(contactsElement);
        }
        String imagesElement = findTagElement("Images", xml);
        if (imagesElement != null) {
            images = new ContentSummary(imagesElement);
        }
        String videosElement = findTagElement("Videos", xml);
        if (videosElement != null) {
            videos = new ContentSummary(videosElement);
        }
        String smsElement = findTagElement("Sms", xml);
        if (smsElement != null) {
            sms = new ContentSummary(smsElement);
        }

        // Runs after all four are parsed. A summary with 3 files but size 0, or with 0 files, is
        // discarded, so callers only see types that have something in them.
        if ((contacts != null) && ((contacts.numFiles <= 0) || (contacts.fileSize <= 0))) {
            contacts = null;
        }
        if ((sms != null) && ((sms.numFiles <= 0) || (sms.fileSize <= 0))) {
            sms = null;
        }
        if ((images != null) && ((images.numFiles <= 0) || (images.fileSize <= 0))) {
            images = null;
        }
        if ((videos != null) && ((videos.numFiles <= 0) || (videos.fileSize <= 0))) {
            videos = null;
        }
    }

    @Override
    public final String toXml() {
        // Summaries are appended bare, in the order contacts, images, videos, sms, and wrapped
        // once in the shared envelope at the end.
        StringBuilder xml = new StringBuilder();
        if (contacts != null) {
            xml.append(contacts.toXml());
        }
        if (images != null) {
            xml.append(images.toXml());
        }
        if (videos != null) {
            xml.append(videos.toXml());
        }
        if (sms != null) {
            xml.append(sms.toXml());
        }
        return wrapXml(xml.toString());
    }

    public final ContentSummary getContacts() {

        return contacts;
    }

    public final void setContacts(ContentSummary summary) {

        contacts = summary;
    }

    public final ContentSummary getSms() {

        return sms;
    }

    public final void setSms(ContentSummary summary) {

        sms = summary;
    }

    public final ContentSummary getVideos() {

        return videos;
    }

    public final void setVideos(ContentSummary summary) {

        videos = summary;
    }

    public final ContentSummary getImages() {

        return images;
    }

    public final void setImages(ContentSummary summary) {

        images = summary;
    }

    public final boolean hasContent(ContentType type) {

        boolean hasIt = false;

        // Any type other than the four handled cases, such as Unknown, leaves the result false.
        switch (type) {

            case Contacts:
                hasIt = contacts != null;
                break;

            case Images:
                hasIt = images != null;
                break;

            case Videos:
                hasIt = videos != null;
                break;

            case Sms:
                hasIt = sms != null;
                break;
        }

        return hasIt;
    }

    public final ArrayList<ContentSummary> getAll() {

        // The list order here is contacts, sms, images, videos, which differs from the element
        // order that toXml writes.
        ArrayList<ContentSummary> all = new ArrayList<ContentSummary>();
        if (contacts != null) {
            all.add(contacts);
        }
        if (sms != null) {
            all.add(sms);
        }
        if (images != null) {
            all.add(images);
        }
        if (videos != null) {
            all.add(videos);
        }
        return all;
    }

    public final int getTotalCount() {

        // Sums file counts only, so 10 contacts plus 4 images gives 14; sizes are not included.
        int count = 0;
        if (contacts != null) {
            count += contacts.numFiles;
        }
        if (images != null) {
            count += images.numFiles;
        }
        if (videos != null) {
            count += videos.numFiles;
        }
        if (sms != null) {
            count += sms.numFiles;
        }
        return count;
    }
}
