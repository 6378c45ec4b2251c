package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' DriveApi on a local folder: the root folder is the client's
 * drive folder, a DriveId is a path in it, and a sync has nothing to do.
 */
public final class DriveApi
{
    static final Status OK = new Status(Status.SUCCESS, null);

    public DriveFolder getRootFolder(GoogleApiClient client)
    {
        return new DriveFolder(client.driveFolder());
    }

    public DriveFolder getFolder(GoogleApiClient client, DriveId id)
    {
        return new DriveFolder(id.path);
    }

    public DriveFile getFile(GoogleApiClient client, DriveId id)
    {
        return new DriveFile(id.path);
    }

    /**
     * The client argument goes unused here, unlike the library, which uses it to reach Drive.
     */
    public PendingResult<ContentsResult> newContents(GoogleApiClient client)
    {
        return new PendingResult<ContentsResult>(() -> new ContentsResult(OK, new Contents(null)),
                status -> new ContentsResult(status, null));
    }

    /**
     * Reports success at once and syncs nothing, whereas the library asks Drive to sync with the
     * server.
     */
    public PendingResult<Status> requestSync(GoogleApiClient client)
    {
        return new PendingResult<Status>(() -> OK, status -> status);
    }

    public static final class ContentsResult implements Result
    {
        private final Status status;
        private final Contents contents;

        ContentsResult(Status status, Contents contents)
        {
            this.status = status;
            this.contents = contents;
        }

        @Override
        public Status getStatus()
        {
            return status;
        }

        public Contents getContents()
        {
            return contents;
        }
    }

    public static final class MetadataBufferResult implements Result
    {
        private final Status status;
        private final MetadataBuffer buffer;

        MetadataBufferResult(Status status, MetadataBuffer buffer)
        {
            this.status = status;
            this.buffer = buffer;
        }

        @Override
        public Status getStatus()
        {
            return status;
        }

        public MetadataBuffer getMetadataBuffer()
        {
            return buffer;
        }
    }
}
