package com.google.android.gms.drive;

import java.util.List;

/**
 * Stand-in for Google Play services' MetadataBuffer: a list of the children a query found.
 */
public final class MetadataBuffer
{
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items)
    {
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Metadata get(int index)
    {
        return items.get(index);
    }

    public void close()
    {
    }
}
