/*
 * Shows an alert dialog for a transfer error: the exception stored in the fragment's arguments
 * picks the title and message, and the single OK button finishes the hosting activity through
 * FinishOnClickListener. Whoever creates the fragment must put the exception into its arguments
 * under EXCEPTION_KEY before it is shown.
 */
package com.fenvilix.core.datatransfer.v2.exceptions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectFailedException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.InvalidNetworkException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.VersionMismatchException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;

import java.io.IOException;

public final class ErrorDialogFragment extends DialogFragment {
    static String EXCEPTION_KEY = "EXCEPTION";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing entry gives null, which matches no instanceof test below and so lands in the
        // generic-message branch.
        Exception exception = (Exception) getArguments().get(EXCEPTION_KEY);

        // Keeps this fragment instance across configuration changes such as rotation instead of
        // recreating it.
        setRetainInstance(true);

        String title = null, message = null;
        // Order matters: every exception type tested here is an IOException, so the specific
        // network types must come before the IOException branch, or they would all get the generic
        // connection-error text.
        if (exception instanceof WifiDisabledException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_turn_on_wifi_title);
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_turn_on_wifi_msg);
        } else if (exception instanceof ConnectFailedException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_invalid_network_title);
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_dialog_failtoconnect_msg);
        } else if (exception instanceof InvalidNetworkException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_invalid_network_title);
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_invalid_network_msg);
        } else if (exception instanceof VersionMismatchException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_version_error_title);
            // Unlike the other branches, the message is the exception's own text rather than a
            // resource, so the code that throws it supplies the wording the user sees.
            message = exception.getMessage();
        } else if (exception instanceof ConnectionException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_connection_error_title);
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_connection_error_msg);
        } else if (exception instanceof IOException) {
            title = getActivity().getResources().getString(StringResourceIds.ctx__dt_connection_error_title);
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_connection_error_msg);
        } else {
            // Anything else, including a null exception, gets only a message; title stays null, so
            // the check below leaves the dialog untitled.
            message = getActivity().getResources().getString(StringResourceIds.ctx__dt_error_occurred);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message);
        // Pressing OK closes the whole activity, not just the dialog.
        builder.setPositiveButton(getActivity().getResources().getString(StringResourceIds.common__ok), new FinishOnClickListener(this));

        if (title != null) {
            builder.setTitle(title);
        }

        return builder.create();
    }
}
