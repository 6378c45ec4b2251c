package com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files;

import com.google.android.gms.drive.DriveFile;

/**
 * Forwards download progress from google play services to the application progress tracker
 */
final class ProgressForwarder implements DriveFile.DownloadProgressListener {
    /**
     * Bytes already passed on to the progress tracker.
     */
    private long reportedBytes;
    final DriveCloudProvider owner;

    ProgressForwarder(DriveCloudProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(long progress, long totalSize) {
        // Callers pass doubled values, so halving restores byte counts. Only the change since the
        // last call is forwarded: calls with 2000 then 5000 add 1000, then 1500.
        long size = progress / 2;
        long delta = size - this.reportedBytes;
        this.owner.drive.progress.addBytes(delta);
        this.reportedBytes += delta;
    }
}
