package com.fenvilix.core.datatransfer.v2.content.repository;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Reads the contacts of the phone as vCards
 */
public class ContactsHelper {
    final Context context;

    public ContactsHelper(Context context) {
        this.context = context;
    }

    /** @return The vCard of the raw contact at the cursor's row */
    public VCard createVCard(Cursor cursor) {
        return new VCard(cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY)));
    }
}
