package com.chilkatsoft;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for Chilkat's CkByteData: a growing byte buffer.
 */
public class CkByteData
{
    public long swigCPtr;
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Appends the whole array */
    public void appendByteArray(byte[] data)
    {
        bytes.write(data, 0, data.length);
    }

    /** @return the contents */
    public byte[] toByteArray()
    {
        return bytes.toByteArray();
    }

    /** Clears it */
    public void clear()
    {
        bytes.reset();
    }

    /** @return the size */
    public int getSize()
    {
        return bytes.size();
    }
}
