package com.google.android.gms.drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stand-in for Google Play services' MetadataChangeSet: the title, MIME type and description a new
 * file or folder gets, saved beside it as "&lt;name&gt;.properties".
 */
public final class MetadataChangeSet
{
    private final Properties values;

    private MetadataChangeSet(Properties values)
    {
        this.values = values;
    }

    /**
     * Writes the metadata to a local properties file beside the item, where the library sends it
     * to Drive.
     */
    void save(File path) throws IOException
    {
        try (OutputStream out = new FileOutputStream(path.getPath() + ".properties")) {
            values.store(out, null);
        }
    }

    public static final class Builder
    {
        private final Properties values = new Properties();

        public Builder setTitle(String title)
        {
            values.setProperty("title", title);
            return this;
        }

        public Builder setMimeType(String mimeType)
        {
            if (mimeType != null) {
                values.setProperty("mimeType", mimeType);
            }
            return this;
        }

        public Builder setDescription(String description)
        {
            values.setProperty("description", description);
            return this;
        }

        public MetadataChangeSet build()
        {
            return new MetadataChangeSet(values);
        }
    }
}
