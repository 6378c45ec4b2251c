package com.fenvilix.core.datatransfer.v2.broadcasts.message;

import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastMessage;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.io.Serializable;

/**
 * A sequence event; contentType and payload are set only by the events that carry them.
 */
public class SequenceMessage extends BroadcastMessage {

    public enum BroadcastType { CANCEL, BANNER_UPDATED, RECONNECT, PROGRESS_UPDATE, STATS_COMPLETE, MD5_COMPLETE }

    public BroadcastType broadcastType;
    public ContentType contentType;
    public Serializable payload;

    public SequenceMessage(BroadcastType broadcastType) {
        this.broadcastType = broadcastType;
    }
}
