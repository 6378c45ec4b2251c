/*
 * Reads one raw contact from the contacts provider into a VCard, the shape ContactWriter later
 * inserts. The display name and id come from the caller's cursor, and a second query over that
 * contact's Data rows fills in name parts, phones, emails and photo.
 */
package com.fenvilix.core.datatransfer.v2.content.repository;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

/**
 * Builds the VCard of the raw contact at a cursor's current row from its Data rows.
 */
public class ContactsHelper {
    private final Context context;

    public ContactsHelper(Context context) {
        this.context = context;
    }

    /** The cursor must be on a row and hold RawContacts _ID and DISPLAY_NAME_PRIMARY. */
    public VCard createVCard(Cursor cursor) {
        VCard vcard = new VCard();
        vcard.displayName = cursor.getString(cursor.getColumnIndex(RawContacts.DISPLAY_NAME_PRIMARY));
        String rawContactId = cursor.getString(cursor.getColumnIndex(RawContacts._ID));

        // The projection fixes the column positions the indexes below rely on: 0 is MIMETYPE, 1 to
        // 6 are DATA1 to DATA6 and 7 is DATA15.
        Cursor data = context.getContentResolver().query(Data.CONTENT_URI,
                new String[] { Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.DATA6, Data.DATA15 },
                Data.RAW_CONTACT_ID + "=?", new String[] { rawContactId }, null);
        try {
            while (data.moveToNext()) {
                String mimeType = data.getString(0);
                // When a contact has several rows of one kind, name parts and photo keep the last
                // row read, while phones and emails keep every row.
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Data columns 3, 2, 5, 4, 6: family, given, middle, prefix, suffix.
                    int[] columns = { 3, 2, 5, 4, 6 };
                    for (int i = 0; i < columns.length; i++) {
                        vcard.name[i] = data.getString(columns[i]);
                    }
                } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Stored as {type, number}, DATA2 then DATA1, the order VCard and
                    // ContactWriter expect in each entry.
                    vcard.phones.add(new String[] { data.getString(2), data.getString(1) });
                } else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    vcard.emails.add(new String[] { data.getString(2), data.getString(1) });
                } else if (Photo.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    vcard.photo = data.getBlob(7);
                }
            }
        } finally {
            // The finally closes the Data cursor even when reading a row throws.
            data.close();
        }
        return vcard;
    }
}
