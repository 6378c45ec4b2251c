/*
 * Turns vCard text into rows of the contacts provider: VCard.parse reads the text, one RawContacts
 * row is inserted, and its id links the name, phone, email and photo Data rows written after it.
 * Each call stands alone and shares no state.
 */
package com.fenvilix.core.datatransfer.v2.content.repository;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;

/**
 * Writes a received vCard as a new phone contact. A non-null hash is kept in RawContacts.SYNC4,
 * where ContactsMd5Task finds it, so the contact counts as known afterwards.
 */
public final class ContactWriter {

    /** A failure is only logged, so one bad contact does not stop a restore. */
    public static void write(String vcardText, String sourceHash) {
        try {
            // A null text throws here and, like every failure in this method, only reaches the
            // log.
            VCard vcard = VCard.parse(vcardText);
            // An empty text, as sent for a contact that could not be read, adds nothing.
            if (vcard.displayName == null && vcard.phones.isEmpty() && vcard.emails.isEmpty()) {
                return;
            }
            Context context = ServiceContainer.getInstance().get(SequenceContext.class);
            ContentResolver resolver = context.getContentResolver();

            ContentValues values = new ContentValues();
            // Null account type and name make this a local device contact not owned by any sync
            // account.
            values.putNull(RawContacts.ACCOUNT_TYPE);
            values.putNull(RawContacts.ACCOUNT_NAME);
            if (sourceHash != null) {
                values.put(RawContacts.SYNC4, sourceHash);
            }
            // Every Data row carries this id, so the raw contact must be inserted first; if the
            // insert yields no URI, parseId throws into the catch.
            long rawContactId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, values));

            // DATA1 of a name row is the display name; the null DATA2 set by data() is then
            // replaced, since GIVEN_NAME is that same column.
            values = data(rawContactId, StructuredName.CONTENT_ITEM_TYPE, vcard.displayName, null);
            values.put(StructuredName.FAMILY_NAME, vcard.name[0]);
            values.put(StructuredName.GIVEN_NAME, vcard.name[1]);
            values.put(StructuredName.MIDDLE_NAME, vcard.name[2]);
            values.put(StructuredName.PREFIX, vcard.name[3]);
            values.put(StructuredName.SUFFIX, vcard.name[4]);
            resolver.insert(Data.CONTENT_URI, values);
            for (String[] phone : vcard.phones) {
                // Each entry is {type, number}: the number goes to DATA1 and the type number, such
                // as "2" for mobile, to DATA2.
                resolver.insert(Data.CONTENT_URI, data(rawContactId, Phone.CONTENT_ITEM_TYPE, phone[1], phone[0]));
            }
            for (String[] email : vcard.emails) {
                resolver.insert(Data.CONTENT_URI, data(rawContactId, Email.CONTENT_ITEM_TYPE, email[1], email[0]));
            }
            if (vcard.photo != null) {
                values = data(rawContactId, Photo.CONTENT_ITEM_TYPE, null, null);
                values.put(Photo.PHOTO, vcard.photo);
                resolver.insert(Data.CONTENT_URI, values);
            }
        } catch (Exception e) {
            Log.e(ContactWriter.class.getSimpleName(), "Contact not written", e);
        }
    }

    /**
     * Fills the columns every Data row here shares; callers add kind-specific ones afterwards.
     */
    private static ContentValues data(long rawContactId, String mimeType, String data1, String data2) {
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, rawContactId);
        values.put(Data.MIMETYPE, mimeType);
        values.put(Data.DATA1, data1);
        values.put(Data.DATA2, data2);
        return values;
    }
}
