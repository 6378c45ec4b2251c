/*
 * Offers only eq and and; the library's Filters also has or, not, contains and comparisons.
 */
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.SearchableMetadataField;

/**
 * Stand-in for Google Play services' Filters: equality and conjunction.
 */
public final class Filters
{
    private Filters()
    {
    }

    public static <T> Filter eq(final SearchableMetadataField<T> field, final T value)
    {
        return new Filter()
        {
            @Override
            public boolean matches(Metadata metadata)
            {
                return value.equals(field.valueOf(metadata));
            }
        };
    }

    public static Filter and(final Filter filter, final Filter... others)
    {
        return new Filter()
        {
            @Override
            public boolean matches(Metadata metadata)
            {
                for (Filter other : others) {
                    if (!other.matches(metadata)) {
                        return false;
                    }
                }
                return filter.matches(metadata);
            }
        };
    }
}
