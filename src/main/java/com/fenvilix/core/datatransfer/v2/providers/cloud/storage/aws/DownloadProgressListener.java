package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.aws;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;

/**
 * Forwards the byte count of every event. downloadAll counts each finished file itself.
 */
final class DownloadProgressListener implements ProgressListener {

    final AwsCloudProvider owner;

    DownloadProgressListener(AwsCloudProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void progressChanged(ProgressEvent event) {
        owner.listener.addBytes(event.getBytesTransferred());
    }
}
