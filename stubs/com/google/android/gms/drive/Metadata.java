package com.google.android.gms.drive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for Google Play services' Metadata: read from the properties file kept beside a local
 * file or folder. A missing description reads as "", as the library gives.
 */
public final class Metadata
{
    private final File path;
    private final Properties values = new Properties();

    Metadata(File path)
    {
        this.path = path;
        try (InputStream in = new FileInputStream(path.getPath() + ".properties")) {
            values.load(in);
        }
        catch (IOException e) {
            // the root folder has none
        }
    }

    public DriveId getDriveId()
    {
        return new DriveId(path);
    }

    public String getTitle()
    {
        return values.getProperty("title", "");
    }

    public String getDescription()
    {
        return values.getProperty("description", "");
    }

    public String getMimeType()
    {
        return values.getProperty("mimeType");
    }

    public long getFileSize()
    {
        return path.isFile() ? path.length() : 0;
    }
}
