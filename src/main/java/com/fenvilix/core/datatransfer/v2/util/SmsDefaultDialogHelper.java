package com.fenvilix.core.datatransfer.v2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;

import com.fenvilix.core.datatransfer.StringResourceIds;

/**
 * Asks the user to make this app the default SMS app, which restoring SMS needs, and to hand the
 * role back to the previous app afterwards.
 */
public final class SmsDefaultDialogHelper
{
    static final String PREFS = "SmsDefault";
    static final String PREVIOUS_PACKAGE = "previousPackage";

    /**
     * Explains why, then asks for the SMS role; the callback is told when the prompt ends.
     */
    public <A extends Activity & SmsDialogCallback> void showKitKatDialog(final A activity)
    {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(StringResourceIds.common__dt_dialog_sms_provider_msg))
                .setPositiveButton(activity.getString(StringResourceIds.ctx__dt_go_to_default_sms_app),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                        .putString(PREVIOUS_PACKAGE, Telephony.Sms.getDefaultSmsPackage(activity)).commit();
                                activity.startActivity(requestIntent(activity, activity.getPackageName()));
                            }
                        })
                .setNegativeButton(activity.getString(StringResourceIds.ctx__dt_switch_later_dialog_btn), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        activity.onCancelled();
                    }
                })
                .show();
    }

    /**
     * Hands the SMS role back to the app that had it. From Android 10 only the settings screen
     * can do that.
     */
    public void revert(final Activity activity)
    {
        final String previous = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREVIOUS_PACKAGE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
        }
        else if (previous != null) {
            activity.startActivity(requestIntent(activity, previous));
        }
    }

    private static Intent requestIntent(final Context context, final String packageName)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_SMS);
        }
        return new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName);
    }
}
