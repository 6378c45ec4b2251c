package com.fenvilix.core.datatransfer.v2.content.repository;

import android.content.Context;

/**
 * A contact as vCard text
 */
public class VCard {
    String name;

    public VCard(String name) {
        this.name = name != null ? name : "";
    }

    /** @return The contact as vCard 2.1 text */
    public String toVCard(Context context) {
        return "BEGIN:VCARD\r\nVERSION:2.1\r\nFN:" + name + "\r\nEND:VCARD\r\n";
    }

    /** @return The text that identifies the contact for duplicate checks */
    public String getSearchIndex() {
        return name;
    }
}
