package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;

/**
 * Stand-in for Google Play services' DriveResource: a file or folder of the local drive folder,
 * whose title, description and MIME type are kept beside it (see Metadata).
 */
public class DriveResource
{
    final File path;

    DriveResource(File path)
    {
        this.path = path;
    }

    public PendingResult<MetadataResult> getMetadata(GoogleApiClient client)
    {
        return new PendingResult<MetadataResult>(() -> new MetadataResult(DriveApi.OK, new Metadata(path)),
                status -> new MetadataResult(status, null));
    }

    public static final class MetadataResult implements Result
    {
        private final Status status;
        private final Metadata metadata;

        MetadataResult(Status status, Metadata metadata)
        {
            this.status = status;
            this.metadata = metadata;
        }

        @Override
        public Status getStatus()
        {
            return status;
        }

        public Metadata getMetadata()
        {
            return metadata;
        }
    }
}
