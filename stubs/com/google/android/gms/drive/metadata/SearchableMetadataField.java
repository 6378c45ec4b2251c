package com.google.android.gms.drive.metadata;

import com.google.android.gms.drive.Metadata;

/**
 * Stand-in for Google Play services' SearchableMetadataField: a metadata value a query can test.
 */
public interface SearchableMetadataField<T>
{
    T valueOf(Metadata metadata);
}
