package com.fenvilix.core.hub.utils;

import android.text.TextUtils;

/**
 * Text helpers for values sent to the server.
 */
public final class StringUtils
{
    /**
     * Trims the text and escapes it for an XML element; null stays null.
     */
    public static String format(String text)
    {
        return (text == null) ? null : TextUtils.htmlEncode(text.trim());
    }
}
