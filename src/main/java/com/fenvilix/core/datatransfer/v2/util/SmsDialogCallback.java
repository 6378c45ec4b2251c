package com.fenvilix.core.datatransfer.v2.util;

/**
 * Told when the default-SMS-app prompt has ended, whatever the user chose.
 */
public interface SmsDialogCallback
{
    void onSmsCheckDone();
}
