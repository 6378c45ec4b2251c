package com.fenvilix.core.datatransfer.v2.exceptions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;

/**
 * Shows an exception to the user: the error dialog in an activity, a toast from any other context
 */
public class ExceptionDialog {

    public static void show(Context context, Exception e) {
        if (context instanceof FragmentActivity) {
            Bundle args = new Bundle();
            args.putSerializable(ErrorDialogFragment.EXCEPTION_KEY, e);
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.setArguments(args);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ERROR_DIALOG");
        } else {
            // Without a window there is no dialog, so the message alone is shown
            Toast.makeText(context, context.getString(e instanceof WifiDisabledException
                    ? StringResourceIds.ctx__dt_turn_on_wifi_msg : StringResourceIds.ctx__dt_error_occurred), Toast.LENGTH_LONG).show();
        }
    }
}
