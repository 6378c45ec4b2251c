package com.google.android.gms.drive;

import java.io.File;

/**
 * Stand-in for Google Play services' DriveId: the path of a file or folder in the local drive
 * folder.
 */
public final class DriveId
{
    final File path;

    DriveId(File path)
    {
        this.path = path;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof DriveId && ((DriveId) other).path.equals(path);
    }

    @Override
    public int hashCode()
    {
        return path.hashCode();
    }
}
