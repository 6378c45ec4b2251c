package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

/**
 * Stand-in for Google Play services' query Filter: a test on a child's metadata.
 */
public interface Filter
{
    boolean matches(Metadata metadata);
}
