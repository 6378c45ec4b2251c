package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.io.File;
import java.io.FileInputStream;

/**
 * Stand-in for Google Play services' DriveFile: opens the local file for reading. The download
 * listener is not called; the whole file is at hand at once.
 */
public final class DriveFile extends DriveResource
{
    public static final int MODE_READ_ONLY = 268435456;

    public interface DownloadProgressListener
    {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }

    DriveFile(File path)
    {
        super(path);
    }

    public PendingResult<DriveApi.ContentsResult> openContents(GoogleApiClient client, int mode, DownloadProgressListener listener)
    {
        return new PendingResult<DriveApi.ContentsResult>(
                () -> new DriveApi.ContentsResult(DriveApi.OK, new Contents(new FileInputStream(path))),
                status -> new DriveApi.ContentsResult(status, null));
    }
}
