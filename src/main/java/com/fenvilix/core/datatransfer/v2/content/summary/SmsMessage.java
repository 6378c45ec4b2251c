/*
 * Moves one SMS between the device's SMS content provider and a standalone XML document. It is
 * built from a provider cursor on the sending side and serialized with its own declaration and Sms
 * root instead of the Comm wrapper. On the receiving side it is parsed, then inserted into the
 * provider's sent box or inbox.
 */
package com.fenvilix.core.datatransfer.v2.content.summary;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class SmsMessage extends XmlMessage {
    String id;
    public String address;
    public String date;
    public String body;
    public String type;
    public String read;

    public SmsMessage() {
    }

    public SmsMessage(String xml) {
        super(xml);
    }

    public SmsMessage(Cursor cursor) {
        // Create sms message object
        id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
        body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
        // Unlike the other columns, read is looked up with getColumnIndex, which gives -1 instead
        // of throwing when the column is missing.
        read = cursor.getString(cursor.getColumnIndex("read"));
        date = cursor.getString(cursor.getColumnIndexOrThrow("date"));

        String typeValue = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        // Any type value containing "1" counts as received and everything else as sent, so "1"
        // gives received and "2" gives sent.
        if (typeValue.contains("1")) {
            type = "received";
        } else {
            type = "sent";
        }
    }

    @Override
    public final String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
        xml.append("<Sms>");
        xml.append("<body>").append(body).append("</body>");
        // The id goes under number and the address under smsid. parse reads them back with the
        // same mapping, so a round trip keeps both fields.
        xml.append("<number>").append(id).append("</number>");
        xml.append("<smsid>").append(address).append("</smsid>");
        xml.append("<date>").append(date).append("</date>");
        xml.append("<state>").append(read).append("</state>");
        xml.append("<type>").append(type).append("</type>");
        xml.append("</Sms>");
        return xml.toString();
    }

    @Override
    public final void parse(String xml) {

        body = findTagValue("body", xml);
        id = findTagValue("number", xml);
        address = findTagValue("smsid", xml);
        date = findTagValue("date", xml);
        read = findTagValue("state", xml);
        type = findTagValue("type", xml);

    }

    /**
     * This function pushes an SmsMessage into the android content provider.
     *
     * @param context The context from which you wish to access the content provider.
     */
    public final void insertIntoProvider(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The id is not copied into the values.
        values.put("address", address);
        values.put("body", body);
        values.put("read", read);
        values.put("date", date);

        // Only "sent" and "received" are inserted; any other type does nothing, and a null type
        // throws NullPointerException.
        if (type.compareTo("sent") == 0) {
            contentResolver.insert(Uri.parse("content://sms/sent"),
                    values);
        } else if (type.compareTo("received") == 0) {
            contentResolver.insert(Uri.parse("content://sms/inbox"),
                    values);
        }
    }
}
