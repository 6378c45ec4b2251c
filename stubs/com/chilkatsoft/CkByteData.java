package com.chilkatsoft;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for Chilkat's CkByteData (obfuscated names kept): a growing byte buffer.
 */
public class CkByteData
{
    public long a;
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Appends the whole array */
    public void a(byte[] data)
    {
        bytes.write(data, 0, data.length);
    }

    /** @return the contents */
    public byte[] a()
    {
        return bytes.toByteArray();
    }

    /** Clears it */
    public void b()
    {
        bytes.reset();
    }

    /** @return the size */
    public int c()
    {
        return bytes.size();
    }
}
