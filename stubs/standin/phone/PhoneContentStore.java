package standin.phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's own content providers, which a host without a phone lacks: contacts
 * (content://com.android.contacts/raw_contacts and /data), SMS (content://sms/, /inbox, /sent)
 * and MediaStore (content://media/internal|external/images|video/media). One in-memory SQLite
 * database holds a table per store with the columns the app reads; inserts are seen by later
 * queries. The host registers one instance under every name in AUTHORITIES.
 */
public class PhoneContentStore extends ContentProvider
{
    public static final String[] AUTHORITIES = { "com.android.contacts", "sms", "media" };

    private SQLiteDatabase db;

    @Override
    public boolean onCreate()
    {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                + " account_type TEXT, display_name TEXT, sync4 TEXT, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT,"
                + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data15 BLOB)");
        // As on a phone, a contact's display name follows its structured name row.
        db.execSQL("CREATE TRIGGER name AFTER INSERT ON data WHEN new.mimetype = 'vnd.android.cursor.item/name'"
                + " BEGIN UPDATE raw_contacts SET display_name = new.data1 WHERE _id = new.raw_contact_id; END");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT,"
                + " read INTEGER DEFAULT 0, date INTEGER, type INTEGER)");
        for (String media : new String[] { "images", "video" }) {
            db.execSQL("CREATE TABLE " + media + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT,"
                    + " _display_name TEXT, _data TEXT, date_added INTEGER, _size INTEGER, mime_type TEXT)");
        }
        return true;
    }

    /**
     * The table of a URI and the column that the URI itself fixes: SMS folders fix the type
     * (inbox 1, sent 2), media URIs the volume.
     */
    private static String[] target(Uri uri)
    {
        List<String> path = uri.getPathSegments();
        String authority = uri.getAuthority();
        if (authority.equals("com.android.contacts") && path.size() > 0) {
            return new String[] { path.get(0), null, null };
        }
        if (authority.equals("sms")) {
            String folder = path.isEmpty() ? "" : path.get(0);
            return new String[] { "sms", folder.equals("") ? null : "type", folder.equals("inbox") ? "1" : "2" };
        }
        if (authority.equals("media") && path.size() >= 3) {
            return new String[] { path.get(1), "volume", path.get(0) };
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static String where(String[] target, String selection)
    {
        if (target[1] == null) {
            return selection;
        }
        String fixed = target[1] + " = ?";
        return (selection == null || selection.length() == 0) ? fixed : "(" + selection + ") AND " + fixed;
    }

    private static String[] whereArgs(String[] target, String[] selectionArgs)
    {
        List<String> args = new ArrayList<String>();
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        if (target[1] != null) {
            args.add(target[2]);
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        String[] target = target(uri);
        return db.query(target[0], projection, where(target, selection), whereArgs(target, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        String[] target = target(uri);
        ContentValues row = new ContentValues(values);
        if (target[1] != null) {
            row.put(target[1], target[2]);
        }
        return ContentUris.withAppendedId(uri, db.insert(target[0], "_id", row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        String[] target = target(uri);
        return db.update(target[0], values, where(target, selection), whereArgs(target, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        String[] target = target(uri);
        return db.delete(target[0], where(target, selection), whereArgs(target, selectionArgs));
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }
}
