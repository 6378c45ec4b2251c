/*
 * A TextMessage whose default text is ScanComplete; the XML constructor takes the text from the
 * message instead.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

public final class ScanCompleteMessage extends TextMessage {
    public ScanCompleteMessage() {
        this.message = "ScanComplete";
    }

    public ScanCompleteMessage(String xml) {
        super(xml);
    }

}
