/*
 * A wrapped XML message holding a single text value in a Msg tag. parse and toXml are final, so
 * subclasses differ only in the default text they set.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public class TextMessage extends XmlMessage {
    public String message;

    public TextMessage() {
    }

    public TextMessage(String xml) {
        super(xml);
    }

    @Override
    public final void parse(String xml) {
        // An empty Msg element parses as null.
        message = findTagValue("Msg", xml);
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<Msg>").append(message).append("</Msg>");
        return wrapXml(xml.toString());
    }
}
