package com.fenvilix.core.datatransfer.v2.providers.cloud.storage;

/**
 * Folder names used for each content type in cloud storage.
 */

final public class ContentTypeNames {

    ////////////////////////////////////////////////////////////////////////////

    public static final String TYPES[] = {"contact", "image", "video", "sms"};

    ////////////////////////////////////////////////////////////////////////////

} // end class ContentTypeNames
