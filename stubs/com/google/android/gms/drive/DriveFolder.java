package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' DriveFolder: a folder of the local drive folder. Each child
 * is stored under a number, with its metadata beside it in "&lt;number&gt;.properties", written
 * last, so a child shows once it is whole. Nothing is ever trashed.
 */
public final class DriveFolder extends DriveResource
{
    DriveFolder(File path)
    {
        super(path);
    }

    public PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changeSet)
    {
        return new PendingResult<DriveFolderResult>(() -> {
            File child = newChild(true);
            changeSet.save(child);
            return new DriveFolderResult(DriveApi.OK, new DriveFolder(child));
        }, status -> new DriveFolderResult(status, null));
    }

    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, Contents contents)
    {
        return new PendingResult<DriveFileResult>(() -> {
            File child = newChild(false);
            try (OutputStream out = new FileOutputStream(child)) {
                contents.written.writeTo(out);
            }
            changeSet.save(child);
            return new DriveFileResult(DriveApi.OK);
        }, status -> new DriveFileResult(status));
    }

    /**
     * Scans only the local folder for properties files and tests each against the query here,
     * where the library runs the query on Drive; the client is ignored.
     */
    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, Query query)
    {
        return new PendingResult<DriveApi.MetadataBufferResult>(() -> {
            List<Metadata> found = new ArrayList<Metadata>();
            File[] files = path.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName();
                if (name.endsWith(".properties")) {
                    Metadata metadata = new Metadata(new File(path, name.substring(0, name.length() - 11)));
                    if (query.matches(metadata)) {
                        found.add(metadata);
                    }
                }
            }
            return new DriveApi.MetadataBufferResult(DriveApi.OK, new MetadataBuffer(found));
        }, status -> new DriveApi.MetadataBufferResult(status, null));
    }

    /**
     * A child is named by the lowest unused number, such as 0, then 1, then 2, where the library
     * assigns its own DriveIds; the lock covers this process only.
     */
    private File newChild(boolean folder) throws IOException
    {
        synchronized (DriveFolder.class) {
            int number = 0;
            while (new File(path, String.valueOf(number)).exists()) {
                number++;
            }
            File child = new File(path, String.valueOf(number));
            if (!(folder ? child.mkdir() : child.createNewFile())) {
                throw new IOException("Cannot create " + child);
            }
            return child;
        }
    }

    public static final class DriveFolderResult implements Result
    {
        private final Status status;
        private final DriveFolder folder;

        DriveFolderResult(Status status, DriveFolder folder)
        {
            this.status = status;
            this.folder = folder;
        }

        @Override
        public Status getStatus()
        {
            return status;
        }

        public DriveFolder getDriveFolder()
        {
            return folder;
        }
    }

    public static final class DriveFileResult implements Result
    {
        private final Status status;

        DriveFileResult(Status status)
        {
            this.status = status;
        }

        @Override
        public Status getStatus()
        {
            return status;
        }
    }
}
