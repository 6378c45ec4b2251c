/*
 * Base for the wire messages. The String constructor hands the text straight to the subclass's
 * parse, and the static helpers pull values out by plain substring search rather than a real XML
 * parser, matching the first opening and first closing tag of a name. wrapXml adds the declaration
 * and Comm root that the wrapped toXml results share.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public abstract class XmlMessage implements XmlWritable {

    protected XmlMessage() {
    }

    protected XmlMessage(String xml) {
        // Runs before subclass field initializers, so subclasses keep their parsed fields free of
        // initializers.
        parse(xml);
    }

    public abstract void parse(String xml);

    protected static String wrapXml(String xml) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\" ?><Comm>" + xml + "</Comm>";
    }

    public static String findTagValue(String tagName, String xml) {
        String firstTag = "<" + tagName + ">";
        String lastTag = "</" + tagName + ">";

        // In "<Comm><Tx>1</Tx></Comm>", start is 10 and end is 11, giving "1". An empty element
        // has end equal to start and yields null.
        int start = xml.indexOf(firstTag) + firstTag.length();
        int end = xml.indexOf(lastTag);

        if (end > start) {
            return xml.substring(start, end);
        }
        return null;
    }

    public static int findIntTag(String tagName, String xml) {
        // An absent tag gives 0.
        return findTagValue(tagName, xml) == null ? 0 : Integer.parseInt(findTagValue(tagName, xml));
    }

    public static long findLongTag(String tagName, String xml) {
        return findTagValue(tagName, xml) == null ? 0L : Long.parseLong(findTagValue(tagName, xml));
    }

    public static String findTagElement(String tagName, String xml) {
        String firstTag = "<" + tagName + ">";
        String lastTag = "</" + tagName + ">";

        int start = xml.indexOf(firstTag);
        int end = xml.indexOf(lastTag);
        // The result keeps both tags, unlike findTagValue, and is null when the opening tag is
        // missing.
        end = end + lastTag.length();
        return (start >= 0) && end > start ? xml.substring(start, end) : null;
    }
}
