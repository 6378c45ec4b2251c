package com.fenvilix.core.datatransfer.v2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.fenvilix.core.datatransfer.StringResourceIds;

/**
 * Asks the user to make this app the default SMS app, which restoring SMS needs, and to hand the
 * role back to the previous app afterwards.
 */
public final class SmsDefaultDialogHelper
{
    static final String PREFS = "SmsDefault";
    static final String PREVIOUS_PACKAGE = "previousPackage";
    static final String REQUEST_TAG = "smsRoleRequest";

    /**
     * Explains why, then asks for the SMS role; the callback is told when the prompt ends: when the
     * user picks later, or when the system's role request answers.
     */
    public <A extends FragmentActivity & SmsDialogCallback> void showKitKatDialog(final A activity)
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
                                activity.getSupportFragmentManager().beginTransaction()
                                        .add(new RoleRequestFragment(), REQUEST_TAG).commit();
                            }
                        })
                .setNegativeButton(activity.getString(StringResourceIds.ctx__dt_switch_later_dialog_btn),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                activity.onSmsCheckDone();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        activity.onSmsCheckDone();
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

    /**
     * Starts the system's request for the SMS role and, once it answers, lets the restore go on;
     * SMS then stays out of the restore unless the role was granted.
     */
    public static final class RoleRequestFragment extends Fragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(requestIntent(getActivity(), getActivity().getPackageName()), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data)
        {
            if (!DeviceCapabilities.isDefaultSmsApp(getActivity())) {
                Toast.makeText(getActivity(), StringResourceIds.ctx__dt_dialog_no_sms, Toast.LENGTH_LONG).show();
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            ((SmsDialogCallback) getActivity()).onSmsCheckDone();
        }
    }
}
