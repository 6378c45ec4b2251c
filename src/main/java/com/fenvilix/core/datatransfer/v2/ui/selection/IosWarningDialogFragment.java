/*
 * Builds a one-button alert asking the user to disable Find My iPhone, which
 * TransferCompleteFragment shows after a transfer whose platform looks like iOS; the OK button
 * closes it through DismissClickListener.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenvilix.core.datatransfer.StringResourceIds;

public final class IosWarningDialogFragment extends DialogFragment {


    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The retained instance is kept across rotation rather than created again.
        setRetainInstance(true);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(StringResourceIds.ctx__disable_find_my_iphone)).
                setPositiveButton(getResources().getString(StringResourceIds.common__ok), new DismissClickListener(this));

        return builder.create();
    }

}
