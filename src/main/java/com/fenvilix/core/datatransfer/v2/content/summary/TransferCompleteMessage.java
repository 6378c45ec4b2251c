/*
 * A TextMessage whose default text is TransferComplete; the XML constructor reads the text from
 * the message instead.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public final class TransferCompleteMessage extends TextMessage {

    public TransferCompleteMessage() {
        this.message = "TransferComplete";
    }

    public TransferCompleteMessage(String xml) {
        super(xml);
    }

}
