/*
 * Lists the kinds of content a transfer handles, pairing each with a string resource for its
 * display name and a short media-type word that getType returns.
 */
package com.fenvilix.core.datatransfer.v2.content.enums;

import android.content.Context;

import com.fenvilix.core.datatransfer.StringResourceIds;

import java.io.Serializable;

public enum ContentType implements Serializable {
    Contacts(StringResourceIds.ctx__dt_content_type_contacts, "text"),
    Images(StringResourceIds.ctx__dt_content_type_images, "image"),
    Videos(StringResourceIds.ctx__dt_content_type_videos, "video"),
    Sms(StringResourceIds.ctx__dt_content_type_sms, "text"),
    Unknown(0, "");

    private final int resourceId;
    private final String type;

    ContentType(int resourceId, String type) {
        this.resourceId = resourceId;
        this.type = type;
    }

    /**
     * Looks the name up in the given Context's resources on every call, so the text follows that
     * Context's current configuration.
     */
    public final String getFriendlyName(Context context) {
        return context.getString(resourceId);
    }

    /**
     * Contacts and Sms both return "text", so this value alone does not tell them apart.
     */
    public final String getType() {
        return type;
    }
}
