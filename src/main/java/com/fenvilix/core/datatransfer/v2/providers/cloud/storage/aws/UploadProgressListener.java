package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.aws;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.SyncProgressListener;

/**
 * A class that listens for changes in the progress of file uploads
 * to the cloud and notifies us every time it changes. The events come on the upload's own thread,
 * so each upload is counted before waitForUploadResult returns.
 */

final class UploadProgressListener extends SyncProgressListener {

    ////////////////////////////////////////////////////////////////////////////

    final AwsCloudProvider owner;

    ////////////////////////////////////////////////////////////////////////////

    /**
     * Initializes a new instance of this class.
     *
     * @param owner the provider whose listener receives the progress.
     */
    UploadProgressListener(AwsCloudProvider owner) {
        // The owner's listener field is read at each event, so the listener set at event time
        // receives the progress.
        this.owner = owner;
    }

    /**
     * Called every time the progress changes of a file transfer.
     *
     * @param event the change in the progress of the item being transferred.
     */
    @Override
    public final void progressChanged(ProgressEvent event) {
        // The completion event reports the item as finished. Every other event adds its byte count
        // to the running total. The event's byte count is passed as recordItem's first argument.
        if (event.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE)
            owner.listener.recordItem(event.getBytesTransferred(), false, false);
        else 
            owner.listener.addBytes(event.getBytesTransferred());
    }

    ////////////////////////////////////////////////////////////////////////////

} // end class UploadProgressListener
