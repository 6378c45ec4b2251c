package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.SearchableMetadataField;

/**
 * Stand-in for Google Play services' SearchableField: the title, and the trashed flag, which is
 * false for every local file.
 */
public final class SearchableField
{
    public static final SearchableMetadataField<String> TITLE = new SearchableMetadataField<String>()
    {
        @Override
        public String valueOf(Metadata metadata)
        {
            return metadata.getTitle();
        }
    };

    public static final SearchableMetadataField<Boolean> TRASHED = new SearchableMetadataField<Boolean>()
    {
        @Override
        public Boolean valueOf(Metadata metadata)
        {
            return Boolean.FALSE;
        }
    };

    private SearchableField()
    {
    }
}
