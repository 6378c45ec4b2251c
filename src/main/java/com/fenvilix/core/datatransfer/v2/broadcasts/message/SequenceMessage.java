package com.fenvilix.core.datatransfer.v2.broadcasts.message;

import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastMessage;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.io.Serializable;

/**
 * Message about the running sequence, with an optional payload (the TransferStats of a
 * PROGRESS_UPDATE) and content type (MD5_COMPLETE)
 */
public class SequenceMessage extends BroadcastMessage {

    public enum BroadcastType {
        CANCEL,
        BANNER_UPDATED,
        RECONNECT,
        PROGRESS_UPDATE,
        STATS_COMPLETE,
        MD5_COMPLETE
    }

    public BroadcastType broadcastType;
    public Serializable payload;
    public ContentType contentType;

    public SequenceMessage(BroadcastType broadcastType) {
        this.broadcastType = broadcastType;
    }

    public SequenceMessage(BroadcastType broadcastType, Serializable payload) {
        this.broadcastType = broadcastType;
        this.payload = payload;
    }
}
