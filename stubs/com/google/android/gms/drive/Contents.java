package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Google Play services' Contents: new contents are kept in memory until a folder
 * creates the file from them; opened contents read the local file.
 */
public final class Contents
{
    final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final InputStream input;

    Contents(InputStream input)
    {
        this.input = input;
    }

    public OutputStream getOutputStream()
    {
        return written;
    }

    public InputStream getInputStream()
    {
        return input;
    }

    public void close()
    {
        try {
            if (input != null) {
                input.close();
            }
        }
        catch (IOException e) {
            // nothing is left open
        }
    }
}
