/*
 * Converts one contact between its fields and vCard 3.0 text: toVCard escapes each property and
 * ends lines with CRLF, and parse unfolds, splits and unescapes them back. Types travel as names
 * from PHONE_TYPES and EMAIL_TYPES, whose indexes are the type numbers held in each {type, value}
 * entry. getSearchIndex builds a normalized key for matching a contact across devices.
 */
package com.fenvilix.core.datatransfer.v2.content.repository;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One contact as vCard 3.0 text (UTF-8): name, phones, emails and photo. Phone and email types
 * are the ContactsContract type numbers.
 */
public final class VCard {
    /**
     * Indexed by phone type number: 1 home, 2 mobile, 3 work; index 0 covers any other number and
     * reads back as 7.
     */
    private static final String[] PHONE_TYPES = { "VOICE", "HOME", "CELL", "WORK" };
    /**
     * Indexed by email type number: 1 home, 2 work; index 0 covers any other and reads back as 3.
     */
    private static final String[] EMAIL_TYPES = { "INTERNET", "HOME", "WORK" };

    public String displayName;
    /** family, given, middle, prefix, suffix */
    public String[] name = new String[5];
    public List<String[]> phones = new ArrayList<String[]>();
    public List<String[]> emails = new ArrayList<String[]>();
    public byte[] photo;

    public final String toVCard(Context context) throws IOException {
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        sb.append("N:");
        for (int i = 0; i < name.length; i++) {
            sb.append(i > 0 ? ";" : "").append(escape(name[i]));
        }
        sb.append("\r\nFN:").append(escape(displayName)).append("\r\n");
        for (String[] phone : phones) {
            // For the entry {"2", "555"} this writes TEL;TYPE=CELL:555; type 7 lies beyond the
            // table and writes VOICE.
            sb.append("TEL;TYPE=").append(typeName(PHONE_TYPES, phone[0])).append(':').append(escape(phone[1])).append("\r\n");
        }
        for (String[] email : emails) {
            sb.append("EMAIL;TYPE=").append(typeName(EMAIL_TYPES, email[0])).append(':').append(escape(email[1])).append("\r\n");
        }
        if (photo != null) {
            String prefix = "PHOTO;ENCODING=b;TYPE=JPEG:";
            sb.append(prefix);
            // Folded lines of 76 characters, each continuation starting with a space.
            Base64.encodeWithLineLength(sb, photo, prefix.length(), "\r\n ");
            sb.append("\r\n");
        }
        return sb.append("END:VCARD\r\n").toString();
    }

    /**
     * The same contact gives the same index on every device: the name, the phone numbers as
     * digits and the emails in lower case, each list sorted.
     */
    public final String getSearchIndex() {
        List<String> numbers = new ArrayList<String>();
        for (String[] phone : phones) {
            // Keeps only digits and plus signs, so "+1 (555) 123" becomes "+1555123"; a null
            // number adds an empty entry.
            numbers.add(phone[1] == null ? "" : phone[1].replaceAll("[^0-9+]", ""));
        }
        List<String> addresses = new ArrayList<String>();
        for (String[] email : emails) {
            addresses.add(email[1] == null ? "" : email[1].trim().toLowerCase(Locale.ROOT));
        }
        Collections.sort(numbers);
        Collections.sort(addresses);
        String fn = displayName == null ? "" : displayName.trim().toLowerCase(Locale.ROOT);
        // Sorting makes the key independent of row order; lists print as "[a, b]", giving for
        // example "jane doe|[+1555123]|[]".
        return fn + "|" + numbers + "|" + addresses;
    }

    /** Reads the first contact of a text that toVCard wrote; other properties are left out. */
    public static VCard parse(String text) {
        VCard vcard = new VCard();
        // Unfolds continuation lines before splitting.
        for (String line : text.replaceAll("\r?\n[ \t]", "").split("\r?\n")) {
            // The first colon splits parameters from value, so colons inside the value survive;
            // lines without one are skipped.
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String[] params = line.substring(0, colon).split(";");
            String key = params[0].toUpperCase(Locale.ROOT);
            String value = line.substring(colon + 1);
            if (key.equals("END")) {
                break;
            } else if (key.equals("FN")) {
                vcard.displayName = unescape(value);
            } else if (key.equals("N")) {
                // Splits on semicolons not preceded by a backslash; limit -1 keeps trailing
                // empties, so "Doe;Jane;;;" sets Doe and Jane and leaves the other three null.
                String[] parts = value.split("(?<!\\\\);", -1);
                for (int i = 0; i < parts.length && i < vcard.name.length; i++) {
                    vcard.name[i] = parts[i].length() == 0 ? null : unescape(parts[i]);
                }
            } else if (key.equals("TEL")) {
                // Types map back through typeNumber: TEL;TYPE=WORK gives "3" and a line without a
                // known type gives "7".
                vcard.phones.add(new String[] { typeNumber(PHONE_TYPES, params, "7"), unescape(value) });
            } else if (key.equals("EMAIL")) {
                vcard.emails.add(new String[] { typeNumber(EMAIL_TYPES, params, "3"), unescape(value) });
            } else if (key.equals("PHOTO")) {
                StringBuffer data = new StringBuffer(value);
                Base64.decodeInPlace(data);
                vcard.photo = new byte[data.length()];
                for (int i = 0; i < data.length(); i++) {
                    // The cast keeps the low eight bits of each decoded char as one byte.
                    vcard.photo[i] = (byte) data.charAt(i);
                }
            }
        }
        return vcard;
    }

    private static String typeName(String[] types, String number) {
        int type = number == null ? 0 : Integer.parseInt(number);
        return types[type < types.length ? type : 0];
    }

    /** The type number of the first TYPE parameter that names one, else the "other" number. */
    private static String typeNumber(String[] types, String[] params, String other) {
        // Parameter 0 is the property name and index 0 the fallback, so both loops start at 1;
        // "type=cell" matches CELL once upper-cased and stripped of TYPE=.
        for (int p = 1; p < params.length; p++) {
            for (int i = 1; i < types.length; i++) {
                if (params[p].toUpperCase(Locale.ROOT).replace("TYPE=", "").equals(types[i])) {
                    return Integer.toString(i);
                }
            }
        }
        return other;
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        // Backslashes are doubled first, or the backslashes added before semicolons, commas and
        // newlines would be doubled too.
        return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
    }

    private static String unescape(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // \n or \N becomes a newline, any other escaped character stands for itself, and a
            // lone trailing backslash is kept.
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
                c = (c == 'n' || c == 'N') ? '\n' : c;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
