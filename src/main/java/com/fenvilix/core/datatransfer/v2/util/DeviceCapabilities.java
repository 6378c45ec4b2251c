/*
 * Static checks of the running device: its API level, whether this app's package is the default
 * SMS handler, and whether the hardware reports telephony.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;

public final class DeviceCapabilities
{
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Lint is silenced for this KitKat-level call, so callers need API level KitKat or later, as
     * isKitKatOrLater checks; a null default package gives false.
     */
    @SuppressLint("NewApi")
    public static boolean isDefaultSmsApp(Context context)
    {
        String currentHandler = Telephony.Sms.getDefaultSmsPackage(context);

        if (currentHandler != null && currentHandler.equals(context.getPackageName())) {
            return true;
        }

        return false;
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
