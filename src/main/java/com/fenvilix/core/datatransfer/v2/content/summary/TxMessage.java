/*
 * A wrapped XML message carrying one transmit flag, encoded as 1 or 0.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public final class TxMessage extends XmlMessage {

    public boolean transmit;

    public TxMessage() {
    }

    public TxMessage(String xml) {
        super(xml);
    }

    @Override
    public final void parse(String xml) {
        // Only the value 1 sets the flag. A missing tag reads as 0 and so gives false, and "2"
        // also gives false.
        transmit = findIntTag("Tx", xml) == 1;
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<Tx>").append((transmit ? 1 : 0)).append("</Tx>");
        return wrapXml(xml.toString());
    }
}
